package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class StringSchema {
    public companion object {

        /**
         * IdSchema also names kotlin.String, so two scalars share one Kotlin type.
         */
        public val stringSchema: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
