package schema

import M4.D_2

internal class DecimalSchema {
    companion object {
        /**
         * Decimal values map to kotlin.Double here, not to a decimal type.
         */
        val decimalType = D_2(
            "Decimal",
            "kotlin.Double",
        )
    }
}
