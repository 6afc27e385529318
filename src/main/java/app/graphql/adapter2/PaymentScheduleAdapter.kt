package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentScheduleAdapter : M4.a_2<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount> {
    private val RESPONSE_NAMES = listOf("paymentSchedule")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentSchedule? = null
        // paymentSchedule may be absent, leaving it null. PaymentAmountAdapter checks the required
        // fields inside it.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            paymentSchedule = M4.b_2.b(M4.b_2.d(PaymentAmountAdapter, false)).b(reader, customScalarAdapters)
        }
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount(paymentSchedule)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount) {
        writer.N("paymentSchedule")
        M4.b_2.b(M4.b_2.d(PaymentAmountAdapter, false)).a(writer, customScalarAdapters, value.paymentSchedule)
    }
}
