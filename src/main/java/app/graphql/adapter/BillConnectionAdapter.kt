package app.graphql.adapter

import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Bills with edges and pageInfo
object BillConnectionAdapter : M4.a_2<GetBillingHistoryQuery.Bills> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetBillingHistoryQuery.Bills {
        var edges: List<GetBillingHistoryQuery.Edge?>? = null
        var pageInfo: GetBillingHistoryQuery.PageInfo? = null
        while (true) {
            // Index 0 maps to edges and 1 to pageInfo; this list and the when branches must stay
            // aligned.
            val index = reader.c3(listOf("edges", "pageInfo"))
            when (index) {
                -1 -> break
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(BillEdgeAdapter, false, 1, null))).b(reader, customScalarAdapters)
                1 -> pageInfo = M4.b_2.d(PageInfoAdapter3, false, 1, null).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both edges and pageInfo are required; whichever is absent is passed to M4.f_2.a by its
        // field name.
        if (edges == null) { M4.f_2.a(reader, "edges") }
        if (pageInfo == null) { M4.f_2.a(reader, "pageInfo") }
        return GetBillingHistoryQuery.Bills(edges = edges, pageInfo = pageInfo)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetBillingHistoryQuery.Bills) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(BillEdgeAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
        writer.N("pageInfo")
        M4.b_2.d(PageInfoAdapter3, false, 1, null).a(writer, customScalarAdapters, value.pageInfo)
    }
}
