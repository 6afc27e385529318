/*
 * Turns reading-frequency strings into enum constants and gives back UNKNOWN__ for any string no
 * constant matches. It also exposes an EnumType descriptor that names the schema's values.
 */
package app.schema4

import com.apollographql.apollo.api.EnumType


enum class ReadingFrequencyType(public val rawValue: String) {
    RAW_INTERVAL("RAW_INTERVAL"),
    FIVE_MIN_INTERVAL("FIVE_MIN_INTERVAL"),
    FIFTEEN_MIN_INTERVAL("FIFTEEN_MIN_INTERVAL"),
    THIRTY_MIN_INTERVAL("THIRTY_MIN_INTERVAL"),
    HOUR_INTERVAL("HOUR_INTERVAL"),
    DAY_INTERVAL("DAY_INTERVAL"),
    WEEK_INTERVAL("WEEK_INTERVAL"),
    MONTH_INTERVAL("MONTH_INTERVAL"),
    QUARTER_INTERVAL("QUARTER_INTERVAL"),
    DAILY("DAILY"),
    POINT_IN_TIME("POINT_IN_TIME"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        fun safeValueOf(rawValue: String): ReadingFrequencyType = fromRawValue(rawValue)
        /**
         * Lists eleven names. UNKNOWN__ is left out, so the descriptor holds only values the
         * schema defines.
         */
        public val typeDescriptor: EnumType = EnumType(
            "ReadingFrequencyType",
            listOf("RAW_INTERVAL", "FIVE_MIN_INTERVAL", "FIFTEEN_MIN_INTERVAL",
                    "THIRTY_MIN_INTERVAL", "HOUR_INTERVAL", "DAY_INTERVAL", "WEEK_INTERVAL",
                    "MONTH_INTERVAL", "QUARTER_INTERVAL", "DAILY", "POINT_IN_TIME")
        )

        public fun fromRawValue(rawValue: String): ReadingFrequencyType {
            // Scans the constants in declaration order with an exact, case-sensitive match:
            // "DAILY" gives DAILY, while "daily" falls through to UNKNOWN__.
            return entries.firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
