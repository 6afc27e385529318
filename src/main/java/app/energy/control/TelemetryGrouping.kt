/*
 * Parses telemetry bucket sizes, from TEN_SECONDS up to HOURLY, from raw strings, and falls back
 * to UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class TelemetryGrouping(public val rawValue: kotlin.String) {
    TEN_SECONDS("TEN_SECONDS"),
    ONE_MINUTE("ONE_MINUTE"),
    FIVE_MINUTES("FIVE_MINUTES"),
    HALF_HOURLY("HALF_HOURLY"),
    HOURLY("HOURLY"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        fun safeValueOf(rawValue: String): TelemetryGrouping = fromRawValue(rawValue)
        /**
         * Private descriptor that lists the five server values without UNKNOWN__.
         */
        private val descriptor: EnumType = EnumType("TelemetryGrouping", listOf("TEN_SECONDS",
                "ONE_MINUTE", "FIVE_MINUTES", "HALF_HOURLY", "HOURLY"))

        /**
         * Exact match only: "HALF_HOURLY" gives HALF_HOURLY, and "HALF-HOURLY" gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.TelemetryGrouping =
                app.energy.control.TelemetryGrouping.entries.firstOrNull { it.rawValue == rawValue } ?:
                    app.energy.control.TelemetryGrouping.UNKNOWN__
    }
}
