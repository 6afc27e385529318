package app.banking

import com.apollographql.apollo.api.CustomScalarType


class BigIntScalar {
    companion object {
        /**
         * Maps the BigInt scalar to kotlin.Long, so values must fit 64 bits.
         */
        val scalar: CustomScalarType =
            CustomScalarType("BigInt", "kotlin.Long")

        // Names the operations here use for the definitions above.
        val type get() = scalar
    }
}
