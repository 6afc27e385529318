/*
 * Maps the schema's device-type strings to enum constants. choices, also reachable as type, gives
 * Apollo the six names the schema defines. fromRawValue turns a server string into a constant and
 * never fails.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class KrakenFlexDeviceType(val rawValue: String) {
    BATTERIES("BATTERIES"),
    ELECTRIC_VEHICLES("ELECTRIC_VEHICLES"),
    INVERTERS("INVERTERS"),
    HEAT_PUMPS("HEAT_PUMPS"),
    STORAGE_HEATERS("STORAGE_HEATERS"),
    THERMOSTATS("THERMOSTATS"),
    UNKNOWN__("UNKNOWN__");

    companion object KrakenFlexDeviceTypeCompanion {
        /** The schema type, under the name the selections use. */
        val type: EnumType get() = choices
        /**
         * The schema name is plural, "KrakenFlexDeviceTypes", unlike the Kotlin enum name.
         * UNKNOWN__ is not listed here. The type getter reads this field on each call, so it sees
         * the value even though it is declared first.
         */
        val choices: EnumType = EnumType("KrakenFlexDeviceTypes", arrayListOf(
            "BATTERIES",
            "ELECTRIC_VEHICLES",
            "INVERTERS",
            "HEAT_PUMPS",
            "STORAGE_HEATERS",
            "THERMOSTATS"
        ))

        /**
         * This scans entries for an exact rawValue match. "INVERTERS" returns INVERTERS, while
         * "Inverters" or an empty string returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): KrakenFlexDeviceType {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
