/*
 * Serializes a payment-amount update for a payment schedule into three JSON fields: accountNumber,
 * paymentAmount and supplyType, in that order. It writes no braces of its own, so it must run
 * inside an object its caller has already begun, and parsing a response into this type always
 * throws.
 */
package app.graphql.inputs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.UpdatePaymentSchedulePaymentAmountInput

object PaymentAmountInputAdapter :
    Adapter<UpdatePaymentSchedulePaymentAmountInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdatePaymentSchedulePaymentAmountInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePaymentSchedulePaymentAmountInput
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("paymentAmount")
        // IntAdapter writes paymentAmount as a whole JSON number; this field cannot carry a
        // fractional amount.
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
        writer.name("supplyType")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyType)
    }
}
