/*
 * Mirrors the ChargingSessionType schema enum. Any raw string that is not an exact, case-sensitive
 * match, such as lowercase "public", resolves to UNKNOWN__.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class ChargingSessionType(val rawValue: String) {
  PUBLIC("PUBLIC"),
  SMART("SMART"),
  BOOST("BOOST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val definition: EnumType = EnumType("ChargingSessionType", listOf("PUBLIC", "SMART",
        "BOOST"))

    fun fromRawValue(rawValue: String): ChargingSessionType = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
