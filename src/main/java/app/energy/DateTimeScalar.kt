package app.energy

import M4.D_2

public class DateTimeScalar {
    public companion object {
        /**
         * The Kotlin type is named by a string, so the compiler won't check it.
         */
        public val dateTimeScalar: D_2 = D_2("DateTime", "kotlin.time.Instant")
    }
}
