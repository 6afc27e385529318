package app.graphql2

class PaymentInstructionType {
    companion object {
        /**
         * Initialized once, when the companion object is first used.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("PaymentInstructionType")
                .a()
    }
}
