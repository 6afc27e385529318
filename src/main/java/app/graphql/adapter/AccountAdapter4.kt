package app.graphql.adapter

import app.account.models.GetPaymentSchedulesQuery

object AccountAdapter4 : M4.a_2<GetPaymentSchedulesQuery.PaymentSchedulesData> {
    private val RESPONSE_NAMES = listOf("account")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetPaymentSchedulesQuery.PaymentSchedulesData {
        var account: GetPaymentSchedulesQuery.PaymentSchedulesAccount? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // account is not required and stays null when absent. A repeated entry replaces the
            // earlier one.
            account = M4.b_2.b(M4.b_2.c(PaymentSchedulesAdapter)).b(reader, customScalarAdapters)
        }
        return GetPaymentSchedulesQuery.PaymentSchedulesData(account = account)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetPaymentSchedulesQuery.PaymentSchedulesData
    ) {
        writer.N("account")
        // Same wrapper chain as in b(), so change both together.
        M4.b_2.b(M4.b_2.c(PaymentSchedulesAdapter)).a(writer, customScalarAdapters, value.account)
    }
}
