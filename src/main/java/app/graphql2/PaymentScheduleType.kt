package app.graphql2

class PaymentScheduleType {
    companion object {
        /**
         * This type also receives the "id" list, as PropertyType does.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("PaymentScheduleType")
                .c(listOf("id"))
                .a()
    }
}
