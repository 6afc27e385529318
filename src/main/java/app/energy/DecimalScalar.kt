package app.energy

import M4.D_2

public class DecimalScalar {
    public companion object {
        /**
         * Decimal names kotlin.Double, the same type string that FloatScalar uses.
         */
        public val decimalScalar: D_2 = D_2("Decimal", "kotlin.Double")
    }
}
