/*
 * Converts the Business part of GetActiveReferralSchemeQuery between JSON and its model: a
 * referral link in two forms, three reward amounts and a loyalty bonus. fromJson collects the six
 * values in locals while the reader walks the current object, then builds the model once. toJson
 * writes the same six keys in the same order. The shape and key list match
 * ReferralRewardSummaryAdapter, which serves the Domestic type instead.
 */
package app.graphql.adapter

import app.account.models.GetActiveReferralSchemeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter

internal object ReferralRewardAdapter : Adapter<GetActiveReferralSchemeQuery.Business> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetActiveReferralSchemeQuery.Business {
        // All six slots are optional. A key that is absent or JSON null leaves its slot null, so
        // the model cannot tell those two cases apart.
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
                // Amounts are decoded as plain Int values and passed through unchanged.
                // combinedRewardAmount is not checked against referrerRewardAmount plus
                // referredRewardAmount, so a combined value of 30 with 10 and 10 is kept as sent.
                2 -> combinedRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> referrerRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> referredRewardAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> loyaltyPointsBonus = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetActiveReferralSchemeQuery.Business(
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
        value: GetActiveReferralSchemeQuery.Business,
    ) {
        // Nulls are written as explicit JSON null under their key rather than dropped, so the
        // output always carries all six keys.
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
     * The positions in this list are the indexes matched in fromJson, so changing the order means
     * changing the when branches too.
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
