package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class BooleanSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = booleanSchema


        /**
         * The first string is the name of GraphQL's built-in Boolean scalar.
         */
        public val booleanSchema: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
