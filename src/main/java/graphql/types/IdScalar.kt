/*
 * Defines the ID custom scalar mapped to kotlin.String, also reachable through type.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class IdScalar {
    companion object {
        val type: CustomScalarType get() = idType
        val idType = CustomScalarType("ID", "kotlin.String")
    }
}
