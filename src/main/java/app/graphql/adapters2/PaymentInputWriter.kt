/*
 * Serializes the amount and day variables of the payment schedule mutation. Each goes through its
 * adapters4 adapter wrapped in obj(), so it is written as a nested JSON object. writeAmountAndDay
 * forwards all its arguments to writeVariables unchanged.
 */
package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation
import adapters4.PaymentAmountAdapter
import adapters4.PaymentDayAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/** Writes the variables of the payment schedule mutation. */
object PaymentInputWriter {
  /** Writes the payment amount and day into the outgoing GraphQL variables. */
  fun writeVariables(writer: JsonWriter, value: UpdatePaymentScheduleMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Neither value is wrapped in nullable(). The keys must match the mutation's variable names
    // exactly.
    writer.name("amount")
    PaymentAmountAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
    writer.name("day")
    PaymentDayAdapter.obj().toJson(writer, customScalarAdapters, value.day)
  }

    fun writeAmountAndDay(
        writer: JsonWriter,
        value: UpdatePaymentScheduleMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeVariables(writer, value, customScalarAdapters, withDefaultValues)
}
