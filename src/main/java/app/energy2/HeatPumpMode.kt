package app.energy2

import M4.G_2

enum class HeatPumpMode(val rawValue: String) {
    HEATING("HEATING"),
    COOLING("COOLING"),
    OFF("OFF"),
    UNKNOWN__("UNKNOWN__");

    companion object HeatPumpModeCompanion {
        val choices: G_2 = G_2("HeatPumpMode", arrayListOf(
            "HEATING",
            "COOLING",
            "OFF"
        ))

        /**
         * OFF is a real mode; only unmatched strings produce UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): HeatPumpMode {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
