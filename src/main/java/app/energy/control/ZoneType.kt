/*
 * Maps raw zone strings to enum constants and falls back to UNKNOWN__ for anything unrecognised;
 * the schema enum "Zone" lists only the four known values.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class ZoneType(
    val rawValue: String,
) {
  WATER("WATER"),
  ZONE_1("ZONE_1"),
  ZONE_2("ZONE_2"),
  AUXILIARY("AUXILIARY"),
  // Defines an unknown enum
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only delegates to fromRawValue, so it shares that function's fallback.
     */
    fun safeValueOf(rawValue: String): ZoneType = fromRawValue(rawValue)
    /**
     * Enum type for Zone
     */
    val zoneEnumType: EnumType = EnumType("Zone", listOf("WATER", "ZONE_1", "ZONE_2", "AUXILIARY"))

    /**
     * Does a linear search of entries by exact, case-sensitive match; for example, "ZONE_3" or
     * "water" both return UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): ZoneType = entries.find { it.rawValue == rawValue} ?:
        UNKNOWN__
  }
}
