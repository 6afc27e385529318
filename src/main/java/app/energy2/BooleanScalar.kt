package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// Represents `true` or `false` values.
class BooleanScalar {
    companion object {
        /**
         * The Kotlin type is given as a fully qualified name string.
         */
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
