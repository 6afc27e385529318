package app.graphql.types

import M4.D_2

public class IdSchema {
    public companion object {

        /**
         * GraphQL serializes ID values as strings, which is why the type is kotlin.String.
         */
        public val idSchema: D_2 = D_2("ID", "kotlin.String")
    }
}
