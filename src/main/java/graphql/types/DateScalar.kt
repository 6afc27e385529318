package graphql.types

import M4.D_2

class DateScalar {
    companion object {
        /**
         * Date maps to kotlinx.datetime.LocalDate, a calendar date with no time or zone.
         */
        val date = D_2("Date", "kotlinx.datetime.LocalDate")
    }
}
