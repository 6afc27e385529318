package app.energy2

import com.apollographql.apollo.api.EnumType

// The units an energy value is in
enum class EnergyUnit(val rawValue: String) {
    KILOWATT_HOUR("KILOWATT_HOUR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The schema type, under the name the selections use. */
        val type: EnumType get() = descriptor
        /**
         * Unmatched raw values, including unlisted units, map to UNKNOWN__ rather than failing.
         */
        fun fromRawValue(rawValue: String): EnergyUnit = EnergyUnit.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        val descriptor = EnumType("EnergyUnit", listOf("KILOWATT_HOUR"))
    }
}
