/*
 * Defines the BigInt custom scalar, mapped to the Kotlin class name kotlin.Long.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class BigIntScalar {
    companion object {
        /**
         * This getter reads bigInt when it is called, so it is not affected by bigInt being
         * declared below it.
         */
        val type: CustomScalarType get() = bigInt
        val bigInt = CustomScalarType("BigInt", "kotlin.Long")
    }
}
