package app.schema.types

import com.apollographql.apollo.api.CustomScalarType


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
        val decimalType: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
    }
}
