/*
 * Serializes a payment-day update for a payment schedule into accountNumber, paymentDay and
 * supplyType fields, written in that order inside an object its caller has begun. It is
 * write-only: fromJson always throws.
 */
package app.graphql.inputs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.UpdatePaymentSchedulePaymentDayInput

object PaymentDayInputAdapter : Adapter<UpdatePaymentSchedulePaymentDayInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdatePaymentSchedulePaymentDayInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePaymentSchedulePaymentDayInput
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("paymentDay")
        // No range check is applied here, so whatever day number the caller set is sent unchanged
        // as a JSON integer.
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentDay)
        writer.name("supplyType")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyType)
    }
}
