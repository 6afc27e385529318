/*
 * Converts GetRequestRefundQuery.MaximumRefund (the import aliases DirectSource) between JSON and
 * the model. It carries two optional integer amounts and an optional reason of type
 * MaximumRefundReasonChoices, which DirectionKindAdapter reads and writes. No field is required,
 * so an empty object yields a MaximumRefund with every field null.
 */
package app.graphql.adapter

import app.account.models.DirectSource as GetRequestRefundQuery
import app.account.models.amount
import app.account.models.reasonToRecommendAmount
import app.account.models.recommendedBalance
import app.account.screens.DirectionKindAdapter
import app.banking.MaximumRefundReasonChoices
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object RecommendationAdapter : Adapter<GetRequestRefundQuery.MaximumRefund> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRequestRefundQuery.MaximumRefund {
        var amount: Int? = null
        var recommendedBalance: Int? = null
        var reasonToRecommendAmount: MaximumRefundReasonChoices? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // amount and recommendedBalance use NullableIntAdapter and may be null
                // independently; for example {"amount": 500, "recommendedBalance": null} gives
                // amount 500 and recommendedBalance null.
                0 -> amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> recommendedBalance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() around DirectionKindAdapter accepts a JSON null reason; a non-null
                // value is converted by DirectionKindAdapter into MaximumRefundReasonChoices.
                2 -> reasonToRecommendAmount =
                    DirectionKindAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetRequestRefundQuery.MaximumRefund(
            amount = amount,
            recommendedBalance = recommendedBalance,
            reasonToRecommendAmount = reasonToRecommendAmount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetRequestRefundQuery.MaximumRefund,
    ) {
        // toJson writes all three keys in responseNames order, including those whose value is
        // null.
        writer.name("amount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("recommendedBalance")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.recommendedBalance)
        writer.name("reasonToRecommendAmount")
        DirectionKindAdapter.nullable().toJson(writer, customScalarAdapters,
            value.reasonToRecommendAmount)
    }

    private val responseNames: List<String> = listOf(
        "amount",
        "recommendedBalance",
        "reasonToRecommendAmount"
    )
}
