package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentAmountAdapter : M4.a_2<UpdatePaymentScheduleMutation.PaymentSchedule> {
    /**
     * Positions match the branches in b: 0 paymentAmount, 1 id, 2 __typename.
     */
    private val RESPONSE_NAMES = listOf("paymentAmount", "id", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdatePaymentScheduleMutation.PaymentSchedule {
        var paymentAmount: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // Unlike PaymentDayAdapter, paymentAmount is required here along with id
                        // and __typename. Each !! fails if its field never arrived.
                        if (paymentAmount == null) M4.f_2.a(reader, "paymentAmount")
                        val amount = paymentAmount
                        val checkedId = id
                        if (checkedId == null) M4.f_2.a(reader, "id")
                        val checkedTypename = typename
                        if (checkedTypename == null) M4.f_2.a(reader, "__typename")
                        return UpdatePaymentScheduleMutation.PaymentSchedule(amount!!, checkedId!!, checkedTypename!!)
                    }
                    typename = M4.b_2.a.b(reader, customScalarAdapters)
                } else {
                    id = M4.b_2.a.b(reader, customScalarAdapters)
                }
            } else {
                // A repeated paymentAmount overwrites the earlier value.
                paymentAmount = M4.b_2.b.b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdatePaymentScheduleMutation.PaymentSchedule) {
        writer.N("paymentAmount")
        M4.b_2.b.a(writer, customScalarAdapters, value.paymentAmount)
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
