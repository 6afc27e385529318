package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class DateSchema {
    public companion object {

        /**
         * The second string names LocalDate, which is a date without a time or zone.
         */
        public val dateSchema: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
