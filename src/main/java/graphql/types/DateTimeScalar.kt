package graphql.types

import M4.D_2

class DateTimeScalar {
    companion object {
        /**
         * DateTime maps to kotlin.time.Instant, a point on the timeline with no zone.
         */
        val dateTime = D_2("DateTime", "kotlin.time.Instant")
    }
}
