package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentScheduleDayAdapter : M4.a_2<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay> {
    private val RESPONSE_NAMES = listOf("paymentSchedule")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentScheduleDay? = null
        // paymentSchedule may be absent, leaving it null. PaymentDayAdapter checks the required id
        // and __typename inside it.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            paymentSchedule = M4.b_2.b(M4.b_2.d(PaymentDayAdapter, false)).b(reader, customScalarAdapters)
        }
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay(paymentSchedule)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay) {
        writer.N("paymentSchedule")
        M4.b_2.b(M4.b_2.d(PaymentDayAdapter, false)).a(writer, customScalarAdapters, value.paymentSchedule)
    }
}
