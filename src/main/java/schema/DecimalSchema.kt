/*
 * Maps the GraphQL Decimal scalar to kotlin.Double, a binary floating-point type, for Apollo.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class DecimalSchema {
    companion object {
        val type: CustomScalarType get() = decimalType
        val decimalType = CustomScalarType(
            "Decimal",
            "kotlin.Double",
        )
    }
}
