package app.graphql.adapter

import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.LedgersAgreements, a connection holding only edges
object EdgesAdapter2 : M4.a_2<GetLedgersQuery.LedgersAgreements> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetLedgersQuery.LedgersAgreements {
        var edges: List<GetLedgersQuery.LedgersEdge?>? = null
        while (true) {
            // Index 0 is edges; any other index, including -1, ends the loop.
            val index = reader.c3(listOf("edges"))
            when (index) {
                -1 -> break
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(AccountEdgeAdapter2, false, 1, null))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without edges is passed to M4.f_2.a by name, while the list type still allows
        // null edges inside it.
        if (edges == null) { M4.f_2.a(reader, "edges") }
        return GetLedgersQuery.LedgersAgreements(edges = edges)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetLedgersQuery.LedgersAgreements) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(AccountEdgeAdapter2, false, 1, null))).a(writer, customScalarAdapters, value.edges)
    }
}
