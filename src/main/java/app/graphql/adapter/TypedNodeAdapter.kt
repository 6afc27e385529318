package app.graphql.adapter

import app.account.models.GetPaymentSchedulesByLedgerQuery
import app.action.model.PaymentSchedulesEdgesAdapter

object TypedNodeAdapter : M4.a_2<GetPaymentSchedulesByLedgerQuery.PaymentSchedules> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetPaymentSchedulesByLedgerQuery.PaymentSchedules {
        var typename: String? = null
        // The loop ends on the first result other than 0. The rewind below then lets
        // PaymentSchedulesEdgesAdapter read the same object.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            typename = M4.b_2.a.b(reader, customScalarAdapters)
        }
        // Rewinds to read the fragment fields from the same object.
        reader.L()
        val paymentSchedulesEdges = PaymentSchedulesEdgesAdapter.b(reader, customScalarAdapters)
        // This is checked only after the edges fragment is read, so that read happens even when
        // __typename is missing.
        if (typename == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "__typename")
        }
        return GetPaymentSchedulesByLedgerQuery.PaymentSchedules(
            typename = typename,
            paymentSchedulesEdges = paymentSchedulesEdges
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetPaymentSchedulesByLedgerQuery.PaymentSchedules
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)

        PaymentSchedulesEdgesAdapter.a(writer, customScalarAdapters, value.paymentSchedulesEdges)
    }
}
