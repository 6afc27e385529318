package app.banking

import M4.D_2

class BigIntScalar {
    companion object {
        /**
         * Maps the BigInt scalar to kotlin.Long, so values must fit 64 bits.
         */
        val scalar: D_2 =
            D_2("BigInt", "kotlin.Long")
    }
}
