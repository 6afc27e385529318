/*
 * Converts one reward of RewardHistoryQuery between JSON and DalvozaReward, reading id, vouchers,
 * offer, claimedAt and status; any of these may be null or absent. Vouchers go to VoucherAdapter
 * and the offer goes to RewardOfferAdapter, both inside obj(true) because those adapters rewind
 * and re-read their object. The opt-in is needed because claimedAt is a kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.config.flags.DalvozaRewardStatus
import app.graphql.adapters.ValueEnumAdapter
import app.graphql.queries.RewardHistoryQuery

object RewardAdapter : Adapter<RewardHistoryQuery.DalvozaReward> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "vouchers", "offer", "claimedAt", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.DalvozaReward {
        var id: Int? = null
        var vouchers: List<RewardHistoryQuery.Voucher?>? = null
        var offer: RewardHistoryQuery.Offer? = null
        var claimedAt: kotlin.time.Instant? = null
        var status: DalvozaRewardStatus? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both the vouchers array and each voucher in it may be null. For example, [null,
                // {...}] keeps its null entry, unlike the filtering of rewards in NordeVioAdapter.
                1 -> vouchers = ((VoucherAdapter.obj(true).nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                2 -> offer = RewardOfferAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // claimedAt goes through J4.a_2.a wrapped in nullable(), so a JSON null leaves it
                // null without reaching J4.a_2.a.
                3 -> claimedAt = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                // status is read through ValueEnumAdapter into DalvozaRewardStatus, so the enum
                // mapping lives there.
                4 -> status = ValueEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field uses missingField, so an empty object {} gives a DalvozaReward with all five
        // fields null.
        return RewardHistoryQuery.DalvozaReward(id = id, vouchers = vouchers, offer = offer, claimedAt = claimedAt, status = status)
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order, null values included, using the same adapter
     * chains as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.DalvozaReward) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("vouchers")
        ((VoucherAdapter.obj(true).nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.vouchers)

        writer.name("offer")
        RewardOfferAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)

        writer.name("claimedAt")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.claimedAt)

        writer.name("status")
        ValueEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
}
