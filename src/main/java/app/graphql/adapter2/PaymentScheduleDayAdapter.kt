/*
 * Converts the result of the payment day mutation field between JSON and its model, which wraps
 * one optional paymentSchedule object parsed by PaymentDayAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentScheduleDayAdapter : Adapter<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay> {
    private val RESPONSE_NAMES = listOf("paymentSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentScheduleDay? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() opens and closes the nested object around PaymentDayAdapter, which reads only
            // the fields inside it, and nullable() passes a JSON null through as null.
            paymentSchedule = PaymentDayAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        // An absent or null paymentSchedule gives a wrapper holding null rather than an error.
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay(paymentSchedule)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay) {
        writer.name("paymentSchedule")
        PaymentDayAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentSchedule)
    }
}
