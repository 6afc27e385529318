/*
 * Maps strings of the GraphQL enum Mode to ZoneMode constants, falling back to UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class ZoneMode(val rawValue: String) {
  ON("ON"),
  OFF("OFF"),
  AUTO("AUTO"),
  BOOST("BOOST"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ZoneMode = fromRawValue(rawValue)
    val descriptor: EnumType = EnumType("Mode", listOf("ON", "OFF", "AUTO", "BOOST"))

    /**
     * Exact, case-sensitive linear match: "on" yields UNKNOWN__, since only "ON" matches.
     */
    fun fromRawValue(rawValue: String): ZoneMode = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
