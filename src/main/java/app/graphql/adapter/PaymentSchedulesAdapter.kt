package app.graphql.adapter

import app.account.models.GetPaymentSchedulesQuery

object PaymentSchedulesAdapter : M4.a_2<GetPaymentSchedulesQuery.PaymentSchedulesAccount> {
    /**
     * Positions here match the when branches: 0 is paymentSchedules, 1 is number, 2 is __typename.
     */
    private val RESPONSE_NAMES = listOf("paymentSchedules", "number", "__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetPaymentSchedulesQuery.PaymentSchedulesAccount {
        var paymentSchedules: GetPaymentSchedulesQuery.PaymentSchedules? = null
        var number: String? = null
        var typename: String? = null
        loop@ while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> paymentSchedules =
                    M4.b_2.b(M4.b_2.c(PaymentAccountFragmentAdapter, true)).b(reader, customScalarAdapters)
                1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only __typename is required. paymentSchedules and number may stay null, and a repeated
        // field overwrites the earlier value.
        if (typename == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "__typename")
        }
        return GetPaymentSchedulesQuery.PaymentSchedulesAccount(
            paymentSchedules = paymentSchedules,
            number = number,
            typename = typename
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetPaymentSchedulesQuery.PaymentSchedulesAccount
    ) {
        // Written in RESPONSE_NAMES order.
        writer.N("paymentSchedules")
        M4.b_2.b(M4.b_2.c(PaymentAccountFragmentAdapter, true)).a(
            writer,
            customScalarAdapters,
            value.paymentSchedules
        )
        writer.N("number")
        M4.b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
