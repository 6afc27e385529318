package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName")
public class StringScalar {
    public companion object {
        /**
         * The built-in String is declared as a custom scalar mapping to kotlin.String.
         */
        public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
