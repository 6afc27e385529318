package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class DateTimeSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = dateTimeSchema


        /**
         * The second string names Instant, which is a point in time without a zone.
         */
        public val dateTimeSchema: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
    }
}
