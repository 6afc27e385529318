/*
 * Converts the result of the payment amount mutation field between JSON and its model, which wraps
 * one optional paymentSchedule object parsed by PaymentAmountAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentScheduleAdapter : Adapter<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount> {
    private val RESPONSE_NAMES = listOf("paymentSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentSchedule? = null
        // obj() opens and closes the nested object around PaymentAmountAdapter, which reads only
        // the fields inside it, and nullable() passes a JSON null through as null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            paymentSchedule = PaymentAmountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        // An absent or null paymentSchedule gives a wrapper holding null rather than an error.
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount(paymentSchedule)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount) {
        writer.name("paymentSchedule")
        PaymentAmountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentSchedule)
    }
}
