package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

object OfferConnectionAdapter : M4.a_2<GroupedOffersQuery.DalvozaOfferGroups> {
    /**
     * "edges" is index 0 and "pageInfo" index 1 in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.DalvozaOfferGroups {
        var edges: List<GroupedOffersQuery.Edge?>? = null
        var pageInfo: GroupedOffersQuery.PageInfo? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // The list itself must be present, but each element in it may be null.
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.c(OfferGroupNodeAdapter, false))).b(reader, customScalarAdapters)
                1 -> pageInfo = M4.b_2.c(PageInfoAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: a missing one goes to M4.f_2.a with its name instead of
        // defaulting to null.
        return GroupedOffersQuery.DalvozaOfferGroups(
            edges = edges ?: M4.f_2.a(reader, "edges"),
            pageInfo = pageInfo ?: M4.f_2.a(reader, "pageInfo")
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.DalvozaOfferGroups) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.c(OfferGroupNodeAdapter, false))).a(writer, customScalarAdapters, value.edges)

        writer.N("pageInfo")
        M4.b_2.c(PageInfoAdapter, false).a(writer, customScalarAdapters, value.pageInfo)
    }
}
