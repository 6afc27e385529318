package schema

import com.apollographql.apollo.api.ObjectType


internal class PaymentInstructionTypeSchema {
    companion object {
        /**
         * Declared by name only; no list follows, unlike RateSchema.
         */
        val paymentInstructionType = ObjectType.Builder(
            "PaymentInstructionType",
        ).build()
    }
}
