package app.graphql.adapter2

import app.energy.graphql.UpdatePaymentScheduleMutation
import app.graphql.inputs.PaymentAmountInputAdapter
import app.graphql.inputs.PaymentDayInputAdapter

object PaymentScheduleInputAdapter {
    /**
     * Writes amount before day; withDefaultValues is not used.
     */
    fun serializeVariables(writer: Q4.g_2, value: UpdatePaymentScheduleMutation, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("amount")
        M4.b_2.d(PaymentAmountInputAdapter, false).a(writer, customScalarAdapters, value.amount)
        writer.N("day")
        M4.b_2.d(PaymentDayInputAdapter, false).a(writer, customScalarAdapters, value.day)
    }
}
