/*
 * Defines the Int custom scalar, mapped to kotlin.Int, as one stored property.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class IntScalar {
    companion object {
        val intType = CustomScalarType("Int", "kotlin.Int")
    }
}
