/*
 * Exposes a single schema descriptor for the GraphQL object type PaymentSchedule, built once.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class PaymentScheduleType {
    companion object {
        val paymentScheduleType = ObjectType.Builder("PaymentSchedule").build()
    }
}
