package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class DateSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = dateSchema


        /**
         * The second string names LocalDate, which is a date without a time or zone.
         */
        public val dateSchema: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
