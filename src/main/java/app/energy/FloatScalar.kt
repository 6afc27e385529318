package app.energy

import M4.D_2

public class FloatScalar {
    public companion object {
        /**
         * Float names kotlin.Double, not kotlin.Float; DecimalScalar names the same type.
         */
        public val floatScalar: D_2 = D_2("Float", "kotlin.Double")
    }
}
