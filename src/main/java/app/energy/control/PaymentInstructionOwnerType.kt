/*
 * Maps the PaymentInstructionOwnerTypeChoices schema enum to Kotlin, and OwnerInput uses it for
 * its ownerType field.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


enum class PaymentInstructionOwnerType(val rawValue: String) {
  ACCOUNT_USER("ACCOUNT_USER"),
  BUSINESS("BUSINESS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PaymentInstructionOwnerType = fromRawValue(rawValue)
    /**
     * Any string other than ACCOUNT_USER or BUSINESS, including lowercase variants, resolves to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PaymentInstructionOwnerType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: EnumType = EnumType(
      "PaymentInstructionOwnerTypeChoices",
      listOf("ACCOUNT_USER", "BUSINESS"),
    )
  }
}
