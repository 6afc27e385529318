package app.energy.control

import M4.G_2

enum class SmartMeterReadingFrequency(val rawValue: String) {
  DAILY("DAILY"),
  MONTHLY("MONTHLY"),
  HALF_HOURLY("HALF_HOURLY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): SmartMeterReadingFrequency =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Lists every value except UNKNOWN__, which fromRawValue returns for any unmatched string.
     */
    val enumType: G_2 = G_2(
      "SmartMeterReadingFrequencyChoices",
      listOf("DAILY", "MONTHLY", "HALF_HOURLY"),
    )
  }
}
