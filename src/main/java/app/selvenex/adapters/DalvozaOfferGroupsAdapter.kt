package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

/**
 * Root adapter for GroupedOffersQuery. It reads only "dalvozaOfferGroups", which stays null when
 * the response leaves it out.
 */
object DalvozaOfferGroupsAdapter : M4.a_2<GroupedOffersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("dalvozaOfferGroups")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.Data {
        var dalvozaOfferGroups: GroupedOffersQuery.DalvozaOfferGroups? = null

        // The loop runs until c3 yields anything other than 0, the index of the only listed name.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> dalvozaOfferGroups = M4.b_2.b(M4.b_2.c(OfferConnectionAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.Data(
            dalvozaOfferGroups = dalvozaOfferGroups
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.Data) {
        writer.N("dalvozaOfferGroups")
        M4.b_2.b(M4.b_2.c(OfferConnectionAdapter, false)).a(writer, customScalarAdapters, value.dalvozaOfferGroups)
    }
}
