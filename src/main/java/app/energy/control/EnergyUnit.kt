package app.energy.control

import M4.G_2

enum class EnergyUnit(val rawValue: String) {
  KILOWATT_HOUR("KILOWATT_HOUR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only "KILOWATT_HOUR" matches; every other unit string yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): EnergyUnit =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: G_2 = G_2(
      "EnergyUnit",
      listOf("KILOWATT_HOUR"),
    )
  }
}
