/*
 * Turns the schema's HeatPumpMode strings into enum constants, while choices gives Apollo the
 * three names the schema defines.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class HeatPumpMode(val rawValue: String) {
    HEATING("HEATING"),
    COOLING("COOLING"),
    OFF("OFF"),
    UNKNOWN__("UNKNOWN__");

    companion object HeatPumpModeCompanion {
        /**
         * UNKNOWN__ is left out, so it exists only on the client side.
         */
        val choices: EnumType = EnumType("HeatPumpMode", arrayListOf(
            "HEATING",
            "COOLING",
            "OFF"
        ))

        /**
         * The match is exact and case-sensitive, so "heating" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): HeatPumpMode {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
