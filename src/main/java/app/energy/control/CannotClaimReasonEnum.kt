/*
 * Maps reasons why something cannot be claimed to Kotlin constants and holds the matching Apollo
 * enum type. Raw strings pass from safeValueOf to fromRawValue.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class CannotClaimReasonEnum(val rawValue: String) {
  OUT_OF_STOCK("OUT_OF_STOCK"),
  MAX_CLAIMS_PER_PERIOD_REACHED("MAX_CLAIMS_PER_PERIOD_REACHED"),
  INSUFFICIENT_POINTS("INSUFFICIENT_POINTS"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string such as "EXPIRED" gives UNKNOWN__, so callers must handle that case.
     */
    fun safeValueOf(rawValue: String): CannotClaimReasonEnum = fromRawValue(rawValue)
    val definition = EnumType("CannotClaimReason",
      listOf(
        "OUT_OF_STOCK",
        "MAX_CLAIMS_PER_PERIOD_REACHED",
        "INSUFFICIENT_POINTS",
      )
    )

    /**
     * Convert a raw value to an enum value
     */
    fun fromRawValue(rawValue: String): CannotClaimReasonEnum =
        CannotClaimReasonEnum.entries.find { it.rawValue == rawValue } ?: CannotClaimReasonEnum.UNKNOWN__
  }
}
