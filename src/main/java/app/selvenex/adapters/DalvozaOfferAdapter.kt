package app.selvenex.adapters

import M4.C_2
import app.offer.OfferDetailsAdapter
import app.graphql.queries.GroupedOffersQuery

/**
 * An offer item whose fields beyond __typename come from the OfferDetailsAdapter fragment, read
 * from the same object.
 */
object DalvozaOfferAdapter : M4.a_2<GroupedOffersQuery.DalvozaOffer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.DalvozaOffer {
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

        return GroupedOffersQuery.DalvozaOffer(
            __typename = __typename ?: M4.f_2.a(reader, "__typename"),
            dalvozaOfferDetails = dalvozaOfferDetails
        )
    }

    /**
     * Fragment fields go into the same object right after __typename, with no field name of their
     * own.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.DalvozaOffer) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

        OfferDetailsAdapter.a(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }
}
