package graphql.types

import M4.D_2

class IntScalar {
    companion object {
        /**
         * kotlin.Int is 32-bit; anything larger needs the BigInt scalar and its kotlin.Long.
         */
        val intType = D_2("Int", "kotlin.Int")
    }
}
