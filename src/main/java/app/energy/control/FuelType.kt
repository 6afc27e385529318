/*
 * Maps the FuelTypeChoices schema enum to the Kotlin FuelType, whose name differs from the schema
 * name.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class FuelType(val rawValue: String) {
  ELECTRICITY("ELECTRICITY"),
  GAS("GAS"),
  DUAL_FUEL("DUAL_FUEL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FuelType = fromRawValue(rawValue)
    /**
     * Matching is exact, so DUAL_FUEL maps to DUAL_FUEL, while dual_fuel gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): FuelType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "FuelTypeChoices",
      listOf("ELECTRICITY", "GAS", "DUAL_FUEL"),
    )
  }
}
