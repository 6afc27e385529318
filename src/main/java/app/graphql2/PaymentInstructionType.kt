/*
 * Holds one shared GraphQL object type named PaymentInstructionType; the named accessor and type
 * return the same instance.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class PaymentInstructionType {
    companion object {
        val paymentInstructionType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("PaymentInstructionType")
                .build()
    }
}
