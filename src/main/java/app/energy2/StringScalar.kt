package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// A UTF‐8 character sequence.
class StringScalar {
    companion object {
        /**
         * The Kotlin type is given as a fully qualified name string.
         */
        val type = CustomScalarType("String", "kotlin.String")
    }
}
