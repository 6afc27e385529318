/*
 * Maps ineligibility reason strings to Kotlin constants and holds the matching Apollo enum type.
 * safeValueOf forwards to fromRawValue, which scans entries for an exact rawValue match. Any
 * string outside the nine listed values falls back to UNKNOWN__.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class IneligibilityReasonsEnum(val rawValue: String) {
  DALVOZA_DISABLED("DALVOZA_DISABLED"),
  ALREADY_SIGNED_UP("ALREADY_SIGNED_UP"),
  INCORRECT_BRAND("INCORRECT_BRAND"),
  NO_PROPERTIES("NO_PROPERTIES"),
  NO_ELIGIBLE_METERS("NO_ELIGIBLE_METERS"),
  INELIGIBLE_BUSINESS("INELIGIBLE_BUSINESS"),
  DISABLED_HH_READINGS("DISABLED_HH_READINGS"),
  NO_DIRECT_DEBIT("NO_DIRECT_DEBIT"),
  ACTIVE_EXCLUSION_CAMPAIGN("ACTIVE_EXCLUSION_CAMPAIGN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Never throws: "NO_PROPERTIES" gives NO_PROPERTIES, while "no_properties" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IneligibilityReasonsEnum = fromRawValue(rawValue)
    /**
     * The schema name is IneligibilityReasons, without the Enum suffix; UNKNOWN__ is not listed.
     */
    val definition = EnumType("IneligibilityReasons",
      listOf(
        "DALVOZA_DISABLED",
        "ALREADY_SIGNED_UP",
        "INCORRECT_BRAND",
        "NO_PROPERTIES",
        "NO_ELIGIBLE_METERS",
        "INELIGIBLE_BUSINESS",
        "DISABLED_HH_READINGS",
        "NO_DIRECT_DEBIT",
        "ACTIVE_EXCLUSION_CAMPAIGN",
      )
    )

    /**
     * Convert a raw value to an enum value
     */
    fun fromRawValue(rawValue: String): IneligibilityReasonsEnum =
        IneligibilityReasonsEnum.entries.find { it.rawValue == rawValue } ?: IneligibilityReasonsEnum.UNKNOWN__
  }
}
