/*
 * Enumerates CELSIUS and FAHRENHEIT, mapping unmatched raw strings to UNKNOWN__.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class TemperatureScale(
    public val rawValue: String,
) {
    CELSIUS("CELSIUS"),
    FAHRENHEIT("FAHRENHEIT"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * A getter, so it reads schema after initialization despite appearing above it.
         */
        val type: EnumType get() = schema
        public fun fromRawValue(rawValue: String): TemperatureScale = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        public val schema: EnumType = EnumType("TemperatureScale", listOf("CELSIUS", "FAHRENHEIT"))
    }
}
