/*
 * Apollo object type PaymentInstructionType, keyed by id for cache normalisation.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class PaymentInstructionType {
	companion object {
		val type: ObjectType = ObjectType.Builder("PaymentInstructionType").keyFields(listOf("id")).build()
	}
}
