package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class IdSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = idSchema


        /**
         * GraphQL serializes ID values as strings, which is why the type is kotlin.String.
         */
        public val idSchema: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
