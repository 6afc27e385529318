package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation

/**
 * Reads UpdatePaymentScheduleMutation.PaymentAmountSchedule. Unlike most adapters here, none of
 * its fields is left optional.
 */
object PaymentEntryAdapter : M4.a_2<UpdatePaymentScheduleMutation.PaymentAmountSchedule> {
    private val RESPONSE_NAMES = listOf("paymentAmount", "id", "__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): UpdatePaymentScheduleMutation.PaymentAmountSchedule {
        var paymentAmount: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                0 -> paymentAmount = M4.b_2.b.b(reader, customScalarAdapters)
                // id is read with M4.b_2.a, the same as typename, not with the M4.b_2.i used for
                // id in SmetsTimeslotsAdapter.
                1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // paymentAmount, id and __typename are each passed to M4.f_2.a when null, checked in that
        // order.
        if (paymentAmount == null) {
            M4.f_2.a(reader, "paymentAmount")
        }
        if (id == null) {
            M4.f_2.a(reader, "id")
        }
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return UpdatePaymentScheduleMutation.PaymentAmountSchedule(
            paymentAmount = paymentAmount,
            id = id,
            typename = typename,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: UpdatePaymentScheduleMutation.PaymentAmountSchedule,
    ) {
        writer.N("paymentAmount")
        M4.b_2.b.a(writer, customScalarAdapters, value.paymentAmount)
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
