/*
 * Writes the payment schedule mutation's variables as two named objects, amount and day, each
 * serialized by its own input adapter wrapped in obj().
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.graphql.UpdatePaymentScheduleMutation
import app.graphql.inputs.PaymentAmountInputAdapter
import app.graphql.inputs.PaymentDayInputAdapter

object PaymentScheduleInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: UpdatePaymentScheduleMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("amount")
        // obj() supplies the braces, so each input adapter writes only its fields; no nullable()
        // wrapper is applied, so neither value is written as a JSON null.
        PaymentAmountInputAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
        writer.name("day")
        PaymentDayInputAdapter.obj().toJson(writer, customScalarAdapters, value.day)
    }
}
