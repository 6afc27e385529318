/*
 * Maps the GraphQL Int scalar to kotlin.Int, a 32-bit signed integer.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class IntSchema {
    companion object {
        val type: CustomScalarType get() = intType
        val intType = CustomScalarType(
            "Int",
            "kotlin.Int",
        )
    }
}
