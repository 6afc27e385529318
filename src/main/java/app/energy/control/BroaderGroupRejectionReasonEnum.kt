/*
 * Maps broader-group rejection reason strings from the server to Kotlin constants and holds the
 * matching Apollo enum type. Raw strings are parsed through fromRawValue, which safeValueOf simply
 * forwards to. A string with no exact match becomes UNKNOWN__ instead of raising an error.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class BroaderGroupRejectionReasonEnum(val rawValue: String) {
  APPLICATIONS_NOT_OPEN("APPLICATIONS_NOT_OPEN"),
  ALREADY_RECEIVED_DISCOUNT("ALREADY_RECEIVED_DISCOUNT"),
  HAS_OPEN_APPLICATION("HAS_OPEN_APPLICATION"),
  HAS_CORE_GROUP_DISCOUNT("HAS_CORE_GROUP_DISCOUNT"),
  INSUFFICIENT_EVIDENCE_PROVIDED("INSUFFICIENT_EVIDENCE_PROVIDED"),
  NO_LONGER_ON_SUPPLY("NO_LONGER_ON_SUPPLY"),
  DUPLICATE("DUPLICATE"),
  NOT_IN_SCOTLAND("NOT_IN_SCOTLAND"),
  BUSINESS_ACCOUNT("BUSINESS_ACCOUNT"),
  NON_DOMESTIC_METER_POINT("NON_DOMESTIC_METER_POINT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
      val type: EnumType get() = definition
    /**
     * Never throws: matching is exact and case-sensitive, so "duplicate" or "EXPIRED" both give
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BroaderGroupRejectionReasonEnum = fromRawValue(rawValue)
    /**
     * Lists only the ten server values; UNKNOWN__ is left out, so it stays a client-side fallback.
     */
    val definition = EnumType("BroaderGroupRejectionReason",
      listOf(
        "APPLICATIONS_NOT_OPEN",
        "ALREADY_RECEIVED_DISCOUNT",
        "HAS_OPEN_APPLICATION",
        "HAS_CORE_GROUP_DISCOUNT",
        "INSUFFICIENT_EVIDENCE_PROVIDED",
        "NO_LONGER_ON_SUPPLY",
        "DUPLICATE",
        "NOT_IN_SCOTLAND",
        "BUSINESS_ACCOUNT",
        "NON_DOMESTIC_METER_POINT",
      )
    )

    /**
     * Convert a raw value to an enum value
     */
    fun fromRawValue(rawValue: String): BroaderGroupRejectionReasonEnum =
        BroaderGroupRejectionReasonEnum.entries.find { it.rawValue == rawValue } ?: BroaderGroupRejectionReasonEnum.UNKNOWN__
  }
}
