package graphql.types

import M4.D_2

class StringScalar {
    companion object {
        /**
         * The second argument names the Kotlin type as text, not as a class reference.
         */
        val stringType = D_2("String", "kotlin.String")
    }
}
