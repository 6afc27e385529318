/*
 * Maps the SmartMeterInterestChoices schema enum to Kotlin. Its EnumType is exposed both as
 * enumType and through the type alias.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class SmartMeterInterestChoice(val rawValue: String) {
  PRIORITY("PRIORITY"),
  INTERESTED("INTERESTED"),
  NOT_AT_THE_MOMENT("NOT_AT_THE_MOMENT"),
  NOT_INTERESTED("NOT_INTERESTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
      val type: EnumType get() = enumType
    fun safeValueOf(rawValue: String): SmartMeterInterestChoice = fromRawValue(rawValue)
    /**
     * Any string outside the four listed values resolves to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): SmartMeterInterestChoice =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * The schema value list omits UNKNOWN__, which fromRawValue returns for unmatched input.
     */
    val enumType: EnumType = EnumType(
      "SmartMeterInterestChoices",
      listOf("PRIORITY", "INTERESTED", "NOT_AT_THE_MOMENT", "NOT_INTERESTED"),
    )
  }
}
