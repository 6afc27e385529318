/*
 * Holds an account number, instruction type and optional ledger number as one input value,
 * compared, hashed and printed by content.
 */
package app.banking

import com.apollographql.apollo.api.Optional

/**
 * Equal only when all three fields match. An omitted ledgerNumber defaults to the same Optional.Absent
 * value, so it equals one passed explicitly.
 */
class GetEmbeddedSecretForNewPaymentInstructionInput (
  val accountNumber: kotlin.String,
  val instructionType: PaymentType,
  val ledgerNumber: Optional<kotlin.String?> = Optional.Absent,
) {
  /**
   * Checks identity first, then each field in declaration order, and returns false at the first
   * mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetEmbeddedSecretForNewPaymentInstructionInput) return false
    
    if (accountNumber != other.accountNumber) {
      return false
    }
    if (instructionType != other.instructionType) {
      return false
    }
    if (ledgerNumber != other.ledgerNumber) {
      return false
    }
    
    return true
  }

  /**
   * Folds the field hashes with multiplier 31 in the order equals checks them, so equal inputs
   * hash alike: 31 * (31 * h(account) + h(type)) + h(ledger).
   */
  override fun hashCode(): Int {
    var result = accountNumber.hashCode()
    result = 31 * result + instructionType.hashCode()
    result = 31 * result + ledgerNumber.hashCode()
    return result
  }

  /**
   * Prints each field, with ledgerNumber shown in its Optional wrapper form.
   */
  override fun toString(): String {
    return "GetEmbeddedSecretForNewPaymentInstructionInput(accountNumber=${accountNumber}, instructionType=${instructionType}, ledgerNumber=${ledgerNumber})"
  }
}
