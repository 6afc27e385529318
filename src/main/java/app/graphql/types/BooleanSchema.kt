package app.graphql.types

import M4.D_2

public class BooleanSchema {
    public companion object {

        /**
         * The first string is the name of GraphQL's built-in Boolean scalar.
         */
        public val booleanSchema: D_2 = D_2("Boolean", "kotlin.Boolean")
    }
}
