package app.selvenex.adapters

import M4.C_2
import app.config.flags.DalvozaRewardStatus
import app.graphql.adapters.ValueEnumAdapter
import app.graphql.queries.RewardHistoryQuery

object RewardAdapter : M4.a_2<RewardHistoryQuery.DalvozaReward> {
    /**
     * Index order is id 0, vouchers 1, offer 2, claimedAt 3, status 4, and the when branches
     * depend on it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "vouchers", "offer", "claimedAt", "status")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.DalvozaReward {
        var id: Int? = null
        var vouchers: List<RewardHistoryQuery.Voucher?>? = null
        var offer: RewardHistoryQuery.Offer? = null
        var claimedAt: kotlin.time.Instant? = null
        var status: DalvozaRewardStatus? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.k.b(reader, customScalarAdapters)
                // vouchers may be null as a list and per element.
                1 -> vouchers = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(VoucherAdapter, true)))).b(reader, customScalarAdapters)
                2 -> offer = M4.b_2.b(M4.b_2.c(RewardOfferAdapter, true)).b(reader, customScalarAdapters)
                3 -> claimedAt = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
                // status is read through ValueEnumAdapter into DalvozaRewardStatus, so the enum
                // mapping lives there.
                4 -> status = M4.b_2.b(ValueEnumAdapter).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field here has a required check, so any field missing from the response just stays
        // null.
        return RewardHistoryQuery.DalvozaReward(id = id, vouchers = vouchers, offer = offer, claimedAt = claimedAt, status = status)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.DalvozaReward) {
        writer.N("id")
        M4.b_2.k.a(writer, customScalarAdapters, value.id)

        writer.N("vouchers")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(VoucherAdapter, true)))).a(writer, customScalarAdapters, value.vouchers)

        writer.N("offer")
        M4.b_2.b(M4.b_2.c(RewardOfferAdapter, true)).a(writer, customScalarAdapters, value.offer)

        writer.N("claimedAt")
        M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.claimedAt)

        writer.N("status")
        M4.b_2.b(ValueEnumAdapter).a(writer, customScalarAdapters, value.status)
    }
}
