package app.graphql.types

import M4.D_2

public class DateSchema {
    public companion object {

        /**
         * The second string names LocalDate, which is a date without a time or zone.
         */
        public val dateSchema: D_2 = D_2("Date", "kotlinx.datetime.LocalDate")
    }
}
