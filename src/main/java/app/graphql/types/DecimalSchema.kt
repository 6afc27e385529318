package app.graphql.types

import M4.D_2

public class DecimalSchema {
    public companion object {

        /**
         * kotlin.Double is binary floating point, so decimal values may be rounded.
         */
        public val decimalSchema: D_2 = D_2("Decimal", "kotlin.Double")
    }
}
