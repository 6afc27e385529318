package app.config.flags

import com.apollographql.apollo.api.EnumType


/**
 * The status of the issued reward
 */
enum class DalvozaRewardStatus(val rawValue: String) {
  /**
   * The reward is in a pending state
   */
  PENDING("PENDING"),
  /**
   * The reward has been issued successfully
   */
  ISSUED("ISSUED"),
  /**
   * The reward has been cancelled
   */
  CANCELLED("CANCELLED"),
  /**
   * Catch-all for statuses this client does not recognise; it is left out of the GraphQL value
   * list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type metadata for the GraphQL enum 'DalvozaRewardStatus'.
     */
    val graphqlType: EnumType = EnumType(
      "DalvozaRewardStatus",
      listOf("PENDING", "ISSUED", "CANCELLED")
    )

    /**
     * The match is exact and case-sensitive, so "pending" in lower case gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): DalvozaRewardStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /** The name the generated adapters read enum values with. */
    fun safeValueOf(rawValue: String): DalvozaRewardStatus = fromRawValue(rawValue)
  }
}
