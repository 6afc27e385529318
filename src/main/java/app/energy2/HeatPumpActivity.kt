/*
 * Turns raw heat pump activity strings into enum constants and describes them as a schema enum
 * type.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class HeatPumpActivity(val rawValue: String) {
    PRE_HEATING("PRE_HEATING"),
    PRE_COOLING("PRE_COOLING"),
    PENDING("PENDING"),
    SCHEDULED_HEATING("SCHEDULED_HEATING"),
    SCHEDULED_COOLING("SCHEDULED_COOLING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unlisted or differently cased strings, such as "pending", give UNKNOWN__ rather than
         * failing.
         */
        fun fromRawValue(rawValue: String): HeatPumpActivity = HeatPumpActivity.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        val descriptor = EnumType("HeatPumpActivity", listOf("PRE_HEATING","PRE_COOLING","PENDING","SCHEDULED_HEATING","SCHEDULED_COOLING"))
    }
}
