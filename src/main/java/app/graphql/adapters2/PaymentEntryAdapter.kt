/*
 * Converts the payment schedule returned by UpdatePaymentScheduleMutation between JSON and the
 * PaymentAmountSchedule model. fromJson reads each of its three keys with a non-null built-in
 * adapter, then rejects the object through missingField if any key never appeared. toJson writes
 * the keys back in the same order. PaymentScheduleAdapter reaches this adapter through
 * obj().nullable().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.UpdatePaymentScheduleMutation

object PaymentEntryAdapter : Adapter<UpdatePaymentScheduleMutation.PaymentAmountSchedule> {
    /**
     * __typename is an ordinary selected key at index 2. The local variable is named typename, but
     * it feeds the __typename constructor argument.
     */
    private val RESPONSE_NAMES = listOf("paymentAmount", "id", "__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdatePaymentScheduleMutation.PaymentAmountSchedule {
        var paymentAmount: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // The amount is stored in a Kotlin Int, so it is limited to the Int range.
                0 -> paymentAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                // id is read with StringAdapter, the same as typename, not with the NullableStringAdapter used for
                // id in SmetsTimeslotsAdapter.
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The three checks run in key order, so when several keys are missing, the error names the
        // first absent one among paymentAmount, id and __typename. Each missingField call throws,
        // so reaching the constructor means all three values were read.
        if (paymentAmount == null) {
            missingField(reader, "paymentAmount")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return UpdatePaymentScheduleMutation.PaymentAmountSchedule(
            paymentAmount = paymentAmount,
            id = id,
            __typename = typename,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePaymentScheduleMutation.PaymentAmountSchedule,
    ) {
        // All three values go through non-null adapters, which mirrors the required checks in
        // fromJson.
        writer.name("paymentAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
