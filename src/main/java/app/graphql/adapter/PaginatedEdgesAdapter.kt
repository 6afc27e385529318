package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery

// Adapter for GetTransactionHistoryQuery.Transactions with edges and pageInfo
object PaginatedEdgesAdapter : M4.a_2<GetTransactionHistoryQuery.Transactions> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetTransactionHistoryQuery.Transactions {
        var edges: List<GetTransactionHistoryQuery.Edge?>? = null
        var pageInfo: GetTransactionHistoryQuery.PageInfo? = null
        while (true) {
            // Position in this list is the when index: 0 is edges, 1 is pageInfo.
            val index = reader.c3(listOf("edges", "pageInfo"))
            when (index) {
                -1 -> break
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeAdapter, false, 1, null))).b(reader, customScalarAdapters)
                1 -> pageInfo = M4.b_2.d(ConnectionPageInfoAdapter, false, 1, null).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are checked, so a page missing either one is passed to M4.f_2.a before the
        // object is built.
        if (edges == null) { M4.f_2.a(reader, "edges") }
        if (pageInfo == null) { M4.f_2.a(reader, "pageInfo") }
        return GetTransactionHistoryQuery.Transactions(edges = edges, pageInfo = pageInfo)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetTransactionHistoryQuery.Transactions) {
        // Written as edges then pageInfo, the same order b lists them in.
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
        writer.N("pageInfo")
        M4.b_2.d(ConnectionPageInfoAdapter, false, 1, null).a(writer, customScalarAdapters, value.pageInfo)
    }
}
