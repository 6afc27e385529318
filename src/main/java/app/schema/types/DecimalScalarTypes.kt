package app.schema.types

import M4.D_2

/**
 * Scalar types for the schema
 */

class DecimalScalarTypes {
    /**
     * Pairs the schema name Decimal with the Kotlin type name kotlin.Double.
     */
    companion object {
        /**
         * Decimal scalar type for the schema
         */
        val decimalType: D_2 = D_2("Decimal", "kotlin.Double")
    }
}
