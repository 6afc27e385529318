package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// A signed 32‐bit integer. Represented in JSON as a number.
class IntScalar {
    companion object {
        /**
         * Maps to kotlin.Int, which has the same signed 32-bit range.
         */
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
