/*
 * Holds the shared PaymentScheduleType object type, which declares id as its key field, so cached
 * records of this type are identified by id.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class PaymentScheduleType {
    companion object {
        val paymentScheduleType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("PaymentScheduleType")
                .keyFields(listOf("id"))
                .build()
    }
}
