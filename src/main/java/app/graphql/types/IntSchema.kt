package app.graphql.types

import M4.D_2

public class IntSchema {
    public companion object {

        /**
         * GraphQL Int is a signed 32-bit value, so it fits kotlin.Int exactly.
         */
        public val intSchema: D_2 = D_2("Int", "kotlin.Int")
    }
}
