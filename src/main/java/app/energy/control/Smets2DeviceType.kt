/*
 * Maps the Smets2DeviceTypeChoices schema enum, which lists nine device kinds, to Kotlin.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class Smets2DeviceType(val rawValue: String) {
  ESME("ESME"),
  GSME("GSME"),
  GPF("GPF"),
  CHF("CHF"),
  HCALCS("HCALCS"),
  PPMID("PPMID"),
  IHD("IHD"),
  CAD("CAD"),
  IHD_OR_CAD("IHD_OR_CAD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Smets2DeviceType = fromRawValue(rawValue)
    /**
     * Matching compares whole strings, so IHD and CAD match their own entries, and only the exact
     * string IHD_OR_CAD yields IHD_OR_CAD.
     */
    fun fromRawValue(rawValue: String): Smets2DeviceType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "Smets2DeviceTypeChoices",
      listOf("ESME", "GSME", "GPF", "CHF", "HCALCS", "PPMID", "IHD", "CAD", "IHD_OR_CAD"),
    )
  }
}
