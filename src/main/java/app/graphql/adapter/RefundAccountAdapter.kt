/*
 * Converts the account object of the query reached through the GetRequestRefundQuery alias. It
 * holds two optional nested objects, requestRefundEligibility via RefundRequestAdapter and
 * maximumRefund via RecommendationAdapter, plus an optional number and a required __typename.
 * fromJson stores each key in a local variable until selectName reports no further match, then
 * builds the Account. toJson writes the four keys in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.DirectSource as GetRequestRefundQuery
import app.account.models.__typename
import app.account.models.maximumRefund
import app.account.models.number
import app.account.models.requestRefundEligibility

/**
 * The type parameter resolves through the import alias, so GetRequestRefundQuery here names
 * DirectSource.
 */
object RefundAccountAdapter : Adapter<GetRequestRefundQuery.Account> {
    private val RESPONSE_NAMES = listOf(
        "requestRefundEligibility",
        "maximumRefund",
        "number",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRequestRefundQuery.Account {
        var _requestRefundEligibility: GetRequestRefundQuery.RequestRefundEligibility? = null
        var _maximumRefund: GetRequestRefundQuery.MaximumRefund? = null
        var _number: String? = null
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Both nested objects go through obj().nullable(): a JSON null gives null without
                // calling the inner adapter, and an object is read by the inner adapter between
                // its braces.
                0 -> _requestRefundEligibility = RefundRequestAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _maximumRefund = RecommendationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename triggers missingField; the other three fields may be absent and then
        // stay null.
        return GetRequestRefundQuery.Account(
            _requestRefundEligibility,
            _maximumRefund,
            _number,
            __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRequestRefundQuery.Account,
    ) {
        writer.name("requestRefundEligibility")
        RefundRequestAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.requestRefundEligibility)
        writer.name("maximumRefund")
        RecommendationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.maximumRefund)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
