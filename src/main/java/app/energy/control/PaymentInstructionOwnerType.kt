package app.energy.control

import M4.G_2

enum class PaymentInstructionOwnerType(val rawValue: String) {
  ACCOUNT_USER("ACCOUNT_USER"),
  BUSINESS("BUSINESS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Used by OwnerInput.ownerType; strings other than the two listed values become UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PaymentInstructionOwnerType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val enumType: G_2 = G_2(
      "PaymentInstructionOwnerTypeChoices",
      listOf("ACCOUNT_USER", "BUSINESS"),
    )
  }
}
