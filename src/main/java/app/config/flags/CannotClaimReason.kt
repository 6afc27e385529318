package app.config.flags

import com.apollographql.apollo.api.EnumType


/**
 * The reason that a reward cannot be claimed
 */
enum class CannotClaimReason(val rawValue: String) {
  /**
   * The reward is out of stock
   */
  OUT_OF_STOCK("OUT_OF_STOCK"),
  /**
   * Maximum claims per period reached
   */
  MAX_CLAIMS_PER_PERIOD_REACHED("MAX_CLAIMS_PER_PERIOD_REACHED"),
  /**
   * You do not have enough points to claim this reward
   */
  INSUFFICIENT_POINTS("INSUFFICIENT_POINTS"),
  /**
   * Fallback for any raw value this client does not know; it is left out of the GraphQL value list
   * below.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type metadata for the GraphQL enum 'CannotClaimReason'.
     */
    val graphqlType: EnumType = EnumType(
      "CannotClaimReason",
      listOf("OUT_OF_STOCK", "MAX_CLAIMS_PER_PERIOD_REACHED", "INSUFFICIENT_POINTS")
    )

    /**
     * The match is exact and case-sensitive; unmatched or empty strings give UNKNOWN__ instead of
     * throwing.
     */
    fun fromRawValue(rawValue: String): CannotClaimReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /** The name the generated adapters read enum values with. */
    fun safeValueOf(rawValue: String): CannotClaimReason = fromRawValue(rawValue)
  }
}
