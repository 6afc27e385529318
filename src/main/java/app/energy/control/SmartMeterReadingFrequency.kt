/*
 * Maps the SmartMeterReadingFrequencyChoices schema enum to Kotlin, and type is a getter alias for
 * enumType.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class SmartMeterReadingFrequency(val rawValue: String) {
  DAILY("DAILY"),
  MONTHLY("MONTHLY"),
  HALF_HOURLY("HALF_HOURLY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
      val type: EnumType get() = enumType
    fun safeValueOf(rawValue: String): SmartMeterReadingFrequency = fromRawValue(rawValue)
    /**
     * Matching is exact, so HALF_HOURLY maps to HALF_HOURLY, but half-hourly or WEEKLY returns
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SmartMeterReadingFrequency =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "SmartMeterReadingFrequencyChoices",
      listOf("DAILY", "MONTHLY", "HALF_HOURLY"),
    )
  }
}
