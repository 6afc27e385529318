package app.energy.control

import M4.G_2

enum class FuelType(val rawValue: String) {
  ELECTRICITY("ELECTRICITY"),
  GAS("GAS"),
  DUAL_FUEL("DUAL_FUEL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): FuelType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * DUAL_FUEL is a distinct value, not ELECTRICITY plus GAS; UNKNOWN__ is excluded.
     */
    val enumType: G_2 = G_2(
      "FuelTypeChoices",
      listOf("ELECTRICITY", "GAS", "DUAL_FUEL"),
    )
  }
}
