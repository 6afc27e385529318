package app.schema.types

import com.apollographql.apollo.api.CustomScalarType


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
        val stringType: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
