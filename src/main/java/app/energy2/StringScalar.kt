package app.energy2

// A UTF‐8 character sequence.
class StringScalar {
    companion object {
        /**
         * The Kotlin type is given as a fully qualified name string.
         */
        val type = M4.D_2("String", "kotlin.String")
    }
}
