/*
 * Input whose fields default to Optional.Absent, so unset ones are omitted.
 */
package app.banking

import com.apollographql.apollo.api.Optional


data class OwnerInput(
	val ownerType: Optional<PaymentInstructionOwnerType?> = Optional.Absent,
	val ownerId: Optional<String?> = Optional.Absent,
)
