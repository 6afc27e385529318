/*
 * Converts the paymentSchedules object of GetPaymentSchedulesByLedgerQuery in two passes over one
 * JSON object. The first pass picks out __typename; the reader is then rewound so
 * PaymentSchedulesEdgesAdapter can read the fragment fields from the start. toJson writes
 * __typename and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetPaymentSchedulesByLedgerQuery
import app.action.model.PaymentSchedulesEdgesAdapter

object TypedNodeAdapter : Adapter<GetPaymentSchedulesByLedgerQuery.PaymentSchedules> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPaymentSchedulesByLedgerQuery.PaymentSchedules {
        var typename: String? = null
        // This pass captures only __typename and ends when selectName returns no listed index. A
        // repeated __typename keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinds to read the fragment fields from the same object.
        reader.rewind()
        val paymentSchedulesEdges = PaymentSchedulesEdgesAdapter.fromJson(reader, customScalarAdapters)
        // The typename check comes after the fragment read, so a failure inside
        // PaymentSchedulesEdgesAdapter surfaces before a missing __typename is reported.
        if (typename == null) {
            // Reports the missing required field and throws.
            missingField(reader, "__typename")
        }
        return GetPaymentSchedulesByLedgerQuery.PaymentSchedules(
            __typename = typename,
            paymentSchedulesEdges = paymentSchedulesEdges
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPaymentSchedulesByLedgerQuery.PaymentSchedules
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written before this call, so the fragment's fields go flat into the current
        // object next to __typename rather than nested under a key.
        PaymentSchedulesEdgesAdapter.toJson(writer, customScalarAdapters, value.paymentSchedulesEdges)
    }
}
