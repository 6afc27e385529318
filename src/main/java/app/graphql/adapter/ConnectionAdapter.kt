package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery.Edge
import app.account.models.GetLedgerStatementsQuery.PageInfo
import app.account.models.GetLedgerStatementsQuery.Statements

/**
 * The ledger statements connection. pageInfo and edges are required, though single edges may be
 * null.
 */
object ConnectionAdapter : M4.a_2<Statements> {
    private val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Statements {
        var pageInfo: PageInfo? = null
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> pageInfo = M4.b_2.d(PageInfoAdapter2, false).b(reader, customScalarAdapters)
                // The list itself must be present, but each element may be null. An empty list is
                // accepted.
                1 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeEdgeAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field missing fails the read, and absent edges are never turned into an empty
        // list.
        return Statements(
            pageInfo = pageInfo ?: throw M4.f_2.a(reader, "pageInfo"),
            edges = edges ?: throw M4.f_2.a(reader, "edges")
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Statements
    ) {
        writer.N("pageInfo")
        M4.b_2.d(PageInfoAdapter2, false).a(writer, customScalarAdapters, value.pageInfo)
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeEdgeAdapter, false))).a(writer, customScalarAdapters, value.edges)
    }
}
