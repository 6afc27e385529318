package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// A 64‐bit floating point number. Represented in JSON as a number
class FloatScalar {
    companion object {
        /**
         * "Float" maps to kotlin.Double, matching the 64-bit width stated above.
         */
        val type = CustomScalarType("Float", "kotlin.Double")
    }
}
