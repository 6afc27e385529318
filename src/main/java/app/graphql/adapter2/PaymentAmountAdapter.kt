/*
 * Converts the payment schedule returned by the payment amount mutation between JSON and its
 * model, which requires an Int paymentAmount, a string id and a __typename. fromJson reads names
 * until none remain, then checks each required field in turn and throws for the first one that is
 * missing. toJson writes all three names in the same order.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentAmountAdapter : Adapter<UpdatePaymentScheduleMutation.PaymentSchedule> {
    private val RESPONSE_NAMES = listOf("paymentAmount", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentScheduleMutation.PaymentSchedule {
        var paymentAmount: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            var idx: Int
            // selectName maps paymentAmount to 0, id to 1 and __typename to 2; a result outside
            // these means the end of the object and falls through to validation.
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // The checks run in field order, so an object missing both paymentAmount
                        // and id reports paymentAmount.
                        if (paymentAmount == null) missingField(reader, "paymentAmount")
                        val amount = paymentAmount
                        val checkedId = id
                        if (checkedId == null) missingField(reader, "id")
                        val checkedTypename = typename
                        if (checkedTypename == null) missingField(reader, "__typename")
                        // Each value was checked just above, so these !! operators only run on
                        // non-null values.
                        return UpdatePaymentScheduleMutation.PaymentSchedule(amount!!, checkedId!!, checkedTypename!!)
                    }
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
            } else {
                // IntAdapter is used rather than NullableIntAdapter, matching the non-null Int
                // that the model requires.
                paymentAmount = IntAdapter.fromJson(reader, customScalarAdapters)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentScheduleMutation.PaymentSchedule) {
        writer.name("paymentAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
