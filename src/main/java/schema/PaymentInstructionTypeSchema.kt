/*
 * Apollo descriptor for the PaymentInstructionType object type, declaring no key fields or
 * interfaces.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class PaymentInstructionTypeSchema {
    companion object {
        val type: ObjectType get() = paymentInstructionType
        val paymentInstructionType = ObjectType.Builder(
            "PaymentInstructionType",
        ).build()
    }
}
