package app.graphql.types

import M4.D_2

public class DateTimeSchema {
    public companion object {

        /**
         * The second string names Instant, which is a point in time without a zone.
         */
        public val dateTimeSchema: D_2 = D_2("DateTime", "kotlin.time.Instant")
    }
}
