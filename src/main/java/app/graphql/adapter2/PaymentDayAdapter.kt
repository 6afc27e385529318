package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentDayAdapter : M4.a_2<UpdatePaymentScheduleMutation.PaymentScheduleDay> {
    /**
     * Positions match the branches in b: 0 paymentDay, 1 id, 2 __typename.
     */
    private val RESPONSE_NAMES = listOf("paymentDay", "id", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdatePaymentScheduleMutation.PaymentScheduleDay {
        var paymentDay: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // id and __typename are required, and each !! fails if its field is
                        // missing. paymentDay may stay null.
                        val checkedId = id
                        if (checkedId == null) M4.f_2.a(reader, "id")
                        val checkedTypename = typename
                        if (checkedTypename == null) M4.f_2.a(reader, "__typename")
                        return UpdatePaymentScheduleMutation.PaymentScheduleDay(paymentDay, checkedId!!, checkedTypename!!)
                    }
                    typename = M4.b_2.a.b(reader, customScalarAdapters)
                } else {
                    id = M4.b_2.a.b(reader, customScalarAdapters)
                }
            } else {
                // A repeated paymentDay overwrites the earlier value.
                paymentDay = M4.b_2.k.b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdatePaymentScheduleMutation.PaymentScheduleDay) {
        writer.N("paymentDay")
        M4.b_2.k.a(writer, customScalarAdapters, value.paymentDay)
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
