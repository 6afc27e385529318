package app.energy2

// Represents `true` or `false` values.
class BooleanScalar {
    companion object {
        /**
         * The Kotlin type is given as a fully qualified name string.
         */
        val type = M4.D_2("Boolean", "kotlin.Boolean")
    }
}
