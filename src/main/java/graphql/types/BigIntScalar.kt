package graphql.types

import M4.D_2

class BigIntScalar {
    companion object {
        /**
         * kotlin.Long holds 64 bits, so values past Int's 2147483647 still fit.
         */
        val bigInt = D_2("BigInt", "kotlin.Long")
    }
}
