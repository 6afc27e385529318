/*
 * Converts one DalvozaReward from RewardHistoryQuery: an id, a list of vouchers, an offer, a
 * claimedAt instant and a status, all optional. fromJson fills each field as its key arrives and
 * builds the reward with no required checks. toJson writes the five keys in the order of
 * RESPONSE_NAMES. RewardsAdapter reads a list of these items through this adapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableIntAdapter
import app.graphql.queries.RewardHistoryQuery
import app.graphql.adapters.ValueEnumAdapter
import app.config.flags.DalvozaRewardStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RewardItemAdapter : Adapter<RewardHistoryQuery.DalvozaReward> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.DalvozaReward {
        var id: Int? = null
        var vouchers: List<RewardHistoryQuery.Voucher?>? = null
        var offer: RewardHistoryQuery.Offer? = null
        var claimedAt: kotlin.time.Instant? = null
        var status: DalvozaRewardStatus? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Vouchers and offer use obj(true), which buffers each object in memory so the
                // inner adapter can read it more than once. Null elements and a null list both
                // pass through unchanged.
                1 ->
                    vouchers =
                        VoucherUnionAdapter
                            .obj(true)
                            .nullable()
                            .list()
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                2 -> offer = DataPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> claimedAt = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                // status is decoded by ValueEnumAdapter made nullable, so a JSON null gives a null
                // status rather than an error.
                4 -> status = ValueEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No require checks: any key that never appears is simply null in the reward.
        return RewardHistoryQuery.DalvozaReward(
            id = id,
            vouchers = vouchers,
            offer = offer,
            claimedAt = claimedAt,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.DalvozaReward) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("vouchers")
        VoucherUnionAdapter
            .obj(true)
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.vouchers)

        writer.name("offer")
        DataPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)

        writer.name("claimedAt")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.claimedAt)

        writer.name("status")
        ValueEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * fromJson's branch numbers follow this order, so inserting a name shifts every later index.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "vouchers",
        "offer",
        "claimedAt",
        "status",
    )
}
