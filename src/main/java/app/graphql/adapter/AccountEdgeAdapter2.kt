package app.graphql.adapter

import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.LedgersEdge
object AccountEdgeAdapter2 : M4.a_2<GetLedgersQuery.LedgersEdge> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetLedgersQuery.LedgersEdge {
        var node: GetLedgersQuery.LedgerNode? = null

        while (true) {
            // Only node is recognised; any other index ends the loop.
            val index = reader.c3(listOf("node"))
            when (index) {
                -1 -> break
                0 -> node = M4.b_2.b(M4.b_2.d(AgreementStatusAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // node is not checked, so an edge without one is built with node null.
        return GetLedgersQuery.LedgersEdge(node = node)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetLedgersQuery.LedgersEdge) {
        writer.N("node")
        M4.b_2.b(M4.b_2.d(AgreementStatusAdapter, false, 1, null)).a(writer, customScalarAdapters, value.node)
    }
}
