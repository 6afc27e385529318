/*
 * Maps the DalvozaRewardStatus schema enum to Kotlin, turning any unrecognised raw string into
 * UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class DalvozaRewardStatus(val rawValue: String) {
  PENDING("PENDING"),
  ISSUED("ISSUED"),
  CANCELLED("CANCELLED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "issued" falls through to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): DalvozaRewardStatus =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "DalvozaRewardStatus",
      listOf("PENDING", "ISSUED", "CANCELLED"),
    )
  }
}
