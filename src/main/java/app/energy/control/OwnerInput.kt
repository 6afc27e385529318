package app.energy.control

import M4.X_2

/**
 * Both fields default to X_2.a_2, so OwnerInput() needs no arguments.
 */
data class OwnerInput(
  val ownerType: X_2<PaymentInstructionOwnerType> = X_2.a_2,
  val ownerId: X_2<String> = X_2.a_2,
)
