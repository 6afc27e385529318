/*
 * Maps the schema's RewardStatus enum by raw value.
 */
package types

import com.apollographql.apollo.api.EnumType

/**
 * Status of an issued reward.
 */
enum class RewardStatus(val rawValue: String) {
  PENDING("PENDING"),
  ISSUED("ISSUED"),
  CANCELLED("CANCELLED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the three known values and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType("RewardStatus", listOf("PENDING", "ISSUED", "CANCELLED"))

    /**
     * Any other string maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RewardStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
