/*
 * Maps strings of the GraphQL enum ZoneType to ZoneType2 constants, falling back to UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class ZoneType2(val rawValue: String) {
  HEAT("HEAT"),
  WATER("WATER"),
  AUX("AUX"),
  EXT("EXT"),
  DIV("DIV"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ZoneType2 = fromRawValue(rawValue)
    /**
     * Lists only the five schema values; UNKNOWN__ is left out.
     */
    val descriptor: EnumType = EnumType("ZoneType", listOf("HEAT", "WATER", "AUX", "EXT", "DIV"))

    /**
     * Case-sensitive: "heat" gives UNKNOWN__, while "HEAT" gives HEAT.
     */
    fun fromRawValue(rawValue: String): ZoneType2 = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
