/*
 * Apollo object type PaymentScheduleType, keyed by id for cache normalisation.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class PaymentScheduleType {
	companion object {
		val type: ObjectType = ObjectType.Builder("PaymentScheduleType").keyFields(listOf("id")).build()
	}
}
