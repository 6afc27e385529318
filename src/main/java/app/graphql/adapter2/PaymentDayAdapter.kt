/*
 * Converts the payment schedule returned by the payment day mutation between JSON and its model:
 * an optional Int paymentDay, a required string id and a required __typename. fromJson collects
 * the fields in a loop keyed by selectName, then checks id before __typename and builds the model.
 * toJson writes the names in the same order.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.UpdatePaymentScheduleMutation

object PaymentDayAdapter : Adapter<UpdatePaymentScheduleMutation.PaymentScheduleDay> {
    private val RESPONSE_NAMES = listOf("paymentDay", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentScheduleMutation.PaymentScheduleDay {
        var paymentDay: Int? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            var idx: Int
            // Index 0 is paymentDay, 1 is id and 2 is __typename; anything else means the object
            // has no more listed names.
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // paymentDay is not checked, so an object holding only id and __typename
                        // yields a schedule whose paymentDay is null.
                        val checkedId = id
                        if (checkedId == null) missingField(reader, "id")
                        val checkedTypename = typename
                        if (checkedTypename == null) missingField(reader, "__typename")
                        return UpdatePaymentScheduleMutation.PaymentScheduleDay(paymentDay, checkedId!!, checkedTypename!!)
                    }
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
            } else {
                // NullableIntAdapter accepts a JSON null, which leaves paymentDay null, just as an
                // absent key does.
                paymentDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentScheduleMutation.PaymentScheduleDay) {
        writer.name("paymentDay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.paymentDay)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
