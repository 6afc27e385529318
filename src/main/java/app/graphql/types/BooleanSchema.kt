package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class BooleanSchema {
    public companion object {

        /**
         * The first string is the name of GraphQL's built-in Boolean scalar.
         */
        public val booleanSchema: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
