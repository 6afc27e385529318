/*
 * Maps the EnergyUnit schema enum, whose only listed value is KILOWATT_HOUR, to Kotlin.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class EnergyUnit(val rawValue: String) {
  KILOWATT_HOUR("KILOWATT_HOUR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * safeValueOf is an alias for fromRawValue, so an unknown string such as "MEGAWATT" yields
     * UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): EnergyUnit = fromRawValue(rawValue)
    fun fromRawValue(rawValue: String): EnergyUnit =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "EnergyUnit",
      listOf("KILOWATT_HOUR"),
    )
  }
}
