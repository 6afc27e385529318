/*
 * Defines the String custom scalar, mapped to kotlin.String and reachable through type.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class StringScalar {
    companion object {
        val type: CustomScalarType get() = stringType
        val stringType = CustomScalarType("String", "kotlin.String")
    }
}
