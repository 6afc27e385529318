package app.graphql.types

import M4.U_2

public class ProductParamsSchema {
    public companion object {

        /**
         * The string keeps the "Type" suffix that the Kotlin class name drops.
         */
        public val productParamsSchema: U_2 = U_2.a_2("ProductParamsType").a()
    }
}
