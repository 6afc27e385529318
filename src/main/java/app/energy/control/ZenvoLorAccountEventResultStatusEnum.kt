/*
 * Maps event result status strings to Kotlin constants and holds the matching Apollo enum type.
 * Parsing runs from knownValueOf to fromRawValue, and any unmatched string yields UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class ZenvoLorAccountEventResultStatusEnum(val rawValue: String) {
  CALCULATING("CALCULATING"),
  UPCOMING("UPCOMING"),
  SUCCESS("SUCCESS"),
  PARTIAL_SUCCESS("PARTIAL_SUCCESS"),
  FAIL("FAIL"),
  MISSING_READINGS("MISSING_READINGS"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
      val type: EnumType get() = definition
    /**
     * Returns UNKNOWN__ rather than throwing for any string outside the six listed values, such as
     * "PENDING".
     */
    fun knownValueOf(rawValue: String): ZenvoLorAccountEventResultStatusEnum = fromRawValue(rawValue)
    /**
     * The schema name ends in Choices, unlike the class name; UNKNOWN__ is not listed.
     */
    val definition = EnumType("ZenvoLorAccountEventResultStatusChoices",
      listOf(
        "CALCULATING",
        "UPCOMING",
        "SUCCESS",
        "PARTIAL_SUCCESS",
        "FAIL",
        "MISSING_READINGS",
      )
    )

    /**
     * Convert a raw value to an enum value
     */
    fun fromRawValue(rawValue: String): ZenvoLorAccountEventResultStatusEnum =
        ZenvoLorAccountEventResultStatusEnum.entries.find { it.rawValue == rawValue } ?: ZenvoLorAccountEventResultStatusEnum.UNKNOWN__
  }
}
