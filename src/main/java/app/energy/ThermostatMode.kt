/*
 * Enumerates the four thermostat modes and maps any other raw string to UNKNOWN__.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class ThermostatMode(
    public val rawValue: String,
) {
    HEATING("HEATING"),
    COOLING("COOLING"),
    AUTO("AUTO"),
    OFF("OFF"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * A getter, so it reads schema after initialization though declared above it.
         */
        val type: EnumType get() = schema
        public fun fromRawValue(rawValue: String): ThermostatMode = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__

        /**
         * Lists the four modes; UNKNOWN__ is left out.
         */
        public val schema: EnumType = EnumType("ThermostatMode", listOf("HEATING", "COOLING", "AUTO", "OFF"))
    }
}
