/*
 * Maps temperature unit strings to Kotlin. DEGREES_CELSIUS is the only known value, and everything
 * else becomes UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class TemperatureUnit(public val rawValue: kotlin.String) {
    DEGREES_CELSIUS("DEGREES_CELSIUS"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        fun safeValueOf(rawValue: String): TemperatureUnit = fromRawValue(rawValue)
        /**
         * The descriptor holds the one server value and leaves out the UNKNOWN__ fallback.
         */
        public val descriptor: EnumType = EnumType("TemperatureUnit", listOf("DEGREES_CELSIUS"))

        /**
         * "DEGREES_CELSIUS" gives DEGREES_CELSIUS, while any other string, including "" or
         * "degrees_celsius", gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.TemperatureUnit =
                app.energy.control.TemperatureUnit.entries.firstOrNull { it.rawValue == rawValue } ?:
                    app.energy.control.TemperatureUnit.UNKNOWN__
    }
}
