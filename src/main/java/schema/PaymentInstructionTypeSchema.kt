package schema

import M4.U_2

internal class PaymentInstructionTypeSchema {
    companion object {
        /**
         * Declared by name only; no list follows, unlike RateSchema.
         */
        val paymentInstructionType = U_2.a_2(
            "PaymentInstructionType",
        ).a()
    }
}
