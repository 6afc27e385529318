/*
 * Converts the Domestic part of GetActiveReferralSchemeQuery between JSON and its model: two forms
 * of the referral link, three reward amounts and a loyalty points bonus. Reading gathers values
 * into locals chosen by their index in RESPONSE_NAMES and builds the model once the listed keys
 * are exhausted. Writing emits every key in list order. The logic is the same as
 * ReferralRewardAdapter, which handles the Business type.
 */
package app.graphql.adapter

import app.account.models.GetActiveReferralSchemeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter

internal object ReferralRewardSummaryAdapter : Adapter<GetActiveReferralSchemeQuery.Domestic> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetActiveReferralSchemeQuery.Domestic {
        // Nothing here is required, so no missingField checks follow. An object containing only
        // referralUrl yields a model with that field set and the other five null.
        var referralUrl: String? = null
        var referralDisplayUrl: String? = null
        var combinedRewardAmount: Int? = null
        var referrerRewardAmount: Int? = null
        var referredRewardAmount: Int? = null
        var loyaltyPointsBonus: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> referralUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> referralDisplayUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter reads each amount as an Int or null. The three amounts are
                // kept exactly as received, with no arithmetic between them.
                2 -> combinedRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> referrerRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> referredRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> loyaltyPointsBonus = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetActiveReferralSchemeQuery.Domestic(
            referralUrl = referralUrl,
            referralDisplayUrl = referralDisplayUrl,
            combinedRewardAmount = combinedRewardAmount,
            referrerRewardAmount = referrerRewardAmount,
            referredRewardAmount = referredRewardAmount,
            loyaltyPointsBonus = loyaltyPointsBonus,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetActiveReferralSchemeQuery.Domestic,
    ) {
        // A null field is written as JSON null, so each of the six keys appears in the output.
        writer.name("referralUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralUrl)
        writer.name("referralDisplayUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralDisplayUrl)
        writer.name("combinedRewardAmount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.combinedRewardAmount)
        writer.name("referrerRewardAmount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.referrerRewardAmount)
        writer.name("referredRewardAmount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.referredRewardAmount)
        writer.name("loyaltyPointsBonus")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.loyaltyPointsBonus)
    }

    /**
     * The branch numbers in fromJson are indexes into this list, so the keys must stay in this
     * order.
     */
    private val RESPONSE_NAMES =
        listOf(
            "referralUrl",
            "referralDisplayUrl",
            "combinedRewardAmount",
            "referrerRewardAmount",
            "referredRewardAmount",
            "loyaltyPointsBonus",
        )
}
