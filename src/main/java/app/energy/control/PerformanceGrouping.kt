/*
 * Converts the PerformanceGrouping GraphQL enum from raw strings, from LIVE through YEAR, with
 * UNKNOWN__ as the catch-all for any value not listed.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class PerformanceGrouping(public val rawValue: kotlin.String) {
    LIVE("LIVE"),
    DAY("DAY"),
    WEEK("WEEK"),
    MONTH("MONTH"),
    YEAR("YEAR"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        fun safeValueOf(rawValue: String): PerformanceGrouping = fromRawValue(rawValue)
        /**
         * Private, so code outside this companion cannot read the enum descriptor. It omits
         * UNKNOWN__.
         */
        private val descriptor: EnumType = EnumType("PerformanceGrouping", listOf("LIVE", "DAY",
                "WEEK", "MONTH", "YEAR"))

        /**
         * This is a linear scan of entries with an exact string match. "WEEK" gives WEEK, and
         * "Week" gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.PerformanceGrouping =
                app.energy.control.PerformanceGrouping.entries.firstOrNull { it.rawValue == rawValue }
                    ?: app.energy.control.PerformanceGrouping.UNKNOWN__
    }
}
