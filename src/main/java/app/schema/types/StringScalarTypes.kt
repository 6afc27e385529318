package app.schema.types

import M4.D_2

/**
 * Scalar types for the schema
 */

class StringScalarTypes {
    /**
     * Pairs the schema name String with the Kotlin type name kotlin.String.
     */
    companion object {
        /**
         * String scalar type for the schema
         */
        val stringType: D_2 = D_2("String", "kotlin.String")
    }
}
