package app.banking

import com.apollographql.apollo.api.CustomScalarType

class DateScalar {
    companion object {
        /**
         * GraphQL Date maps to LocalDate, a calendar date with no time.
         */
        val definition: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
