/*
 * Converts the top-level data of the payment schedule mutation between JSON and its Data model.
 * The model holds two optional results: the amount update, parsed by PaymentScheduleAdapter, and
 * the day update, parsed by PaymentScheduleDayAdapter. Either result may be absent and is then
 * returned as null.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.UpdatePaymentScheduleMutation

object UpdatePaymentScheduleAdapter : Adapter<UpdatePaymentScheduleMutation.Data> {
    private val RESPONSE_NAMES = listOf("updatePaymentSchedulePaymentAmount", "updatePaymentSchedulePaymentDay")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentScheduleMutation.Data {
        var updatePaymentSchedulePaymentAmount: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount? = null
        var updatePaymentSchedulePaymentDay: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay? = null
        while (true) {
            var idx: Int
            // Index 0 is the amount result and 1 is the day result; any other value means the
            // object has ended, and the method returns.
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    // Neither field is required, so an empty object gives Data(null, null).
                    val paymentAmount = updatePaymentSchedulePaymentAmount
                    return UpdatePaymentScheduleMutation.Data(paymentAmount, updatePaymentSchedulePaymentDay)
                }
                updatePaymentSchedulePaymentDay = PaymentScheduleDayAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            } else {
                updatePaymentSchedulePaymentAmount = PaymentScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
        }
    }

    /**
     * Writes both names in the same order as RESPONSE_NAMES, with a JSON null for a missing result
     * rather than omitting its key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentScheduleMutation.Data) {
        writer.name("updatePaymentSchedulePaymentAmount")
        PaymentScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updatePaymentSchedulePaymentAmount)
        writer.name("updatePaymentSchedulePaymentDay")
        PaymentScheduleDayAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updatePaymentSchedulePaymentDay)
    }
}
