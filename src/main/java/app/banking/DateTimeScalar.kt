package app.banking

import com.apollographql.apollo.api.CustomScalarType

class DateTimeScalar {
    companion object {
        /**
         * DateTime maps to Instant, a point in time with no time zone.
         */
        val definition: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
        val type get() = definition
    }
}
