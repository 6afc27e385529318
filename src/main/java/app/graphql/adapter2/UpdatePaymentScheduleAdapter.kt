package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation

object UpdatePaymentScheduleAdapter : M4.a_2<UpdatePaymentScheduleMutation.Data> {
    /**
     * Each name's position is the index its branch in b tests: 0 is the amount and 1 is the day.
     */
    private val RESPONSE_NAMES = listOf("updatePaymentSchedulePaymentAmount", "updatePaymentSchedulePaymentDay")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdatePaymentScheduleMutation.Data {
        var updatePaymentSchedulePaymentAmount: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount? = null
        var updatePaymentSchedulePaymentDay: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay? = null
        // A result of 0 reads the amount, 1 reads the day, and anything else returns. Either field
        // stays null if it never arrived.
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    val paymentAmount = updatePaymentSchedulePaymentAmount
                    return UpdatePaymentScheduleMutation.Data(paymentAmount, updatePaymentSchedulePaymentDay)
                }
                updatePaymentSchedulePaymentDay = M4.b_2.b(M4.b_2.d(PaymentScheduleDayAdapter, false)).b(reader, customScalarAdapters)
            } else {
                updatePaymentSchedulePaymentAmount = M4.b_2.b(M4.b_2.d(PaymentScheduleAdapter, false)).b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdatePaymentScheduleMutation.Data) {
        // Both fields are written even when null, in RESPONSE_NAMES order.
        writer.N("updatePaymentSchedulePaymentAmount")
        M4.b_2.b(M4.b_2.d(PaymentScheduleAdapter, false)).a(writer, customScalarAdapters, value.updatePaymentSchedulePaymentAmount)
        writer.N("updatePaymentSchedulePaymentDay")
        M4.b_2.b(M4.b_2.d(PaymentScheduleDayAdapter, false)).a(writer, customScalarAdapters, value.updatePaymentSchedulePaymentDay)
    }
}
