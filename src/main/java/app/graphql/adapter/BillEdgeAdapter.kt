package app.graphql.adapter

import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Edge
object BillEdgeAdapter : M4.a_2<GetBillingHistoryQuery.Edge> {
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetBillingHistoryQuery.Edge {
        var node: GetBillingHistoryQuery.Node? = null

        while (true) {
            // Only node is recognised; any other index, like -1, ends the loop.
            val index = reader.c3(listOf("node"))
            when (index) {
                -1 -> break
                0 -> node = M4.b_2.b(M4.b_2.d(BillDataAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // node is not checked after the loop, so an edge without it is returned with node null.
        return GetBillingHistoryQuery.Edge(node = node)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetBillingHistoryQuery.Edge,
    ) {
        writer.N("node")
        M4.b_2.b(M4.b_2.d(BillDataAdapter, false, 1, null)).a(writer, customScalarAdapters, value.node)
    }
}
