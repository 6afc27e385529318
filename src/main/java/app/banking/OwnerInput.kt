package app.banking

import M4.X_2

/**
 * Both fields have defaults, so OwnerInput() can be built with no arguments.
 */
data class OwnerInput(
	val ownerType: X_2<PaymentInstructionOwnerType> = X_2.a_2,
	val ownerId: X_2<String> = X_2.a_2,
)
