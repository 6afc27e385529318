/*
 * Converts GetRequestRefundQuery.RequestRefundEligibility, a required canRequestRefund flag plus
 * an optional reason text, between JSON and the model; GetRequestRefundQuery is an import alias of
 * DirectSource.
 */
package app.graphql.adapter

import app.account.models.DirectSource as GetRequestRefundQuery
import app.account.models.canRequestRefund
import app.account.models.reason
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RefundRequestAdapter : Adapter<GetRequestRefundQuery.RequestRefundEligibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRequestRefundQuery.RequestRefundEligibility {
        var canRequestRefund: Boolean? = null
        var reason: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // BooleanAdapter is the non-null variant: canRequestRefund has no nullable
                // wrapper, matching the required check below.
                0 -> canRequestRefund = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRequestRefundQuery.RequestRefundEligibility(
            canRequestRefund = canRequestRefund ?: missingField(reader, "canRequestRefund"),
            reason = reason
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetRequestRefundQuery.RequestRefundEligibility,
    ) {
        // Both keys are always written; reason goes out as JSON null when it is null.
        writer.name("canRequestRefund")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canRequestRefund)
        writer.name("reason")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    private val responseNames: List<String> = listOf(
        "canRequestRefund",
        "reason"
    )
}
