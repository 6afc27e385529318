package app.energy.control

import com.apollographql.apollo.api.Optional


/**
 * Both fields default to Optional.Absent, so OwnerInput() needs no arguments.
 */
data class OwnerInput(
  val ownerType: Optional<PaymentInstructionOwnerType?> = Optional.Absent,
  val ownerId: Optional<String?> = Optional.Absent,
)
