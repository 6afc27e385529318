package app.selvenex.adapters

import M4.C_2
import app.offer.OfferDetailsAdapter
import app.graphql.queries.RewardHistoryQuery

/**
 * Same shape as DalvozaOfferAdapter but for RewardHistoryQuery.Offer. The offer details come from
 * the OfferDetailsAdapter fragment.
 */
object RewardOfferAdapter : M4.a_2<RewardHistoryQuery.Offer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.Offer {
        var __typename: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.L()
        val dalvozaOfferDetails = OfferDetailsAdapter.b(reader, customScalarAdapters)

        // A missing __typename goes to M4.f_2.a rather than defaulting to null.
        return RewardHistoryQuery.Offer(
            __typename = __typename ?: M4.f_2.a(reader, "__typename"),
            dalvozaOfferDetails = dalvozaOfferDetails
        )
    }

    /**
     * Fragment fields are written into the same object after __typename.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.Offer) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

        OfferDetailsAdapter.a(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }
}
