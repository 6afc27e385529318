package schema

import M4.D_2

internal class DateTimeSchema {
    companion object {
        /**
         * Maps to kotlin.time.Instant; a misspelled string here would still compile.
         */
        val dateTimeType = D_2(
            "DateTime",
            "kotlin.time.Instant",
        )
    }
}
