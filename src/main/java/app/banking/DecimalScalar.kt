package app.banking

import com.apollographql.apollo.api.CustomScalarType

class DecimalScalar {
    companion object {
        /**
         * Decimal is held as a Double, so 0.1 is not stored exactly.
         */
        val definition: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
