/*
 * Maps a zone string to an enum constant without regard to case, returning UNKNOWN for null or
 * unknown text.
 */
package energy.octopus.network.model.heatpumps.enums

import java.util.Locale

enum class ZoneCode(val value: String) {
    WATER("WATER"),
    ZONE_1("ZONE_1"),
    ZONE_2("ZONE_2"),
    AUXILIARY("AUXILIARY"),
    UNKNOWN("UNKNOWN");
    
    companion object {
        fun fromValue(value: String?): ZoneCode {
            return values().find {
                // Both sides use Locale.ROOT, so "zone_1" matches ZONE_1 on any device locale.
                it.value.lowercase(Locale.ROOT) == value?.lowercase(Locale.ROOT)
            } ?: UNKNOWN
        }
    }
}
