/*
 * Holds the arguments of a repayment request as one value: account, amount in minor units and
 * idempotency key are required, and the other four are Optional and default to Absent. Because
 * amountInMinorUnit comes after the defaulted ledgerNumber, a caller that omits ledgerNumber must
 * pass the later arguments by name.
 */
package app.banking

import com.apollographql.apollo.api.Optional

/**
 * Equality and hashing cover all seven fields, so two inputs sharing an idempotencyKey but
 * differing in amount or reason are unequal. Fields left unset hold the shared Optional.Absent value
 * and match each other.
 */
class RequestRepaymentInput (
  val accountNumber: kotlin.String,
  val ledgerNumber: Optional<kotlin.String?> = Optional.Absent,
  val amountInMinorUnit: kotlin.Int,
  method: Optional<RequestableRepaymentMethod?> = Optional.Absent,
  val instructionReference: Optional<kotlin.String?> = Optional.Absent,
  val idempotencyKey: kotlin.String,
  val reason: Optional<kotlin.String?> = Optional.Absent,
) {
    /**
     * Stores the plain constructor parameter, so method behaves like the other val fields in
     * equals, hashCode and toString.
     */
    val method: Optional<RequestableRepaymentMethod?> = method

  /**
   * Checks identity, then all seven fields in declaration order, and stops at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestRepaymentInput) return false
    
    if (accountNumber != other.accountNumber) {
      return false
    }
    if (ledgerNumber != other.ledgerNumber) {
      return false
    }
    if (amountInMinorUnit != other.amountInMinorUnit) {
      return false
    }
    if (method != other.method) {
      return false
    }
    if (instructionReference != other.instructionReference) {
      return false
    }
    if (idempotencyKey != other.idempotencyKey) {
      return false
    }
    if (reason != other.reason) {
      return false
    }
    
    return true
  }

  /**
   * Folds the seven field hashes with multiplier 31 in the same order equals uses. The amount
   * contributes its own Int value, so 500 and 501 differ by 31^4 in the result, modulo Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = accountNumber.hashCode()
    result = 31 * result + ledgerNumber.hashCode()
    result = 31 * result + amountInMinorUnit.hashCode()
    result = 31 * result + method.hashCode()
    result = 31 * result + instructionReference.hashCode()
    result = 31 * result + idempotencyKey.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun toString(): String {
    return "RequestRepaymentInputType(accountNumber=${accountNumber}, ledgerNumber=${ledgerNumber}, amountInMinorUnit=${amountInMinorUnit}, method=${method}, instructionReference=${instructionReference}, idempotencyKey=${idempotencyKey}, reason=${reason})"
  }
}
