/*
 * Maps a mode string to an enum constant without regard to case, and isOFF flags the OFF mode.
 */
package energy.octopus.network.model.heatpumps.enums

import java.util.Locale

enum class OperationMode(val value: String) {
    ON("ON"),
    OFF("OFF"),
    AUTO("AUTO"),
    BOOST("BOOST"),
    UNKNOWN("UNKNOWN");


    val isOFF: Boolean get() = this === OFF

    companion object {
        fun fromValue(value: String?): OperationMode {
            // Null or unmatched input, such as "eco", falls back to UNKNOWN, while "boost" yields
            // BOOST.
            return values().find { it.value.lowercase(Locale.ROOT) == value?.lowercase(Locale.ROOT) } ?: UNKNOWN
        }
    }
}
