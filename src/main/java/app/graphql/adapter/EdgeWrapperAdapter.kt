package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetTalleTecInstructionsQuery

object EdgeWrapperAdapter : a_2<GetTalleTecInstructionsQuery.Edge> {
    private val RESPONSE_NAMES = listOf(
        "node",
    )

    /**
     * Each edge holds one node read by AccountAdapter; with no fallback, a missing node leaves the
     * Edge holding null.
     */
    override fun b(reader: f_2, customScalarAdapters: C_2): GetTalleTecInstructionsQuery.Edge {
        var _node: GetTalleTecInstructionsQuery.Node? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _node = b_2.b(b_2.d(AccountAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTalleTecInstructionsQuery.Edge(
            _node
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetTalleTecInstructionsQuery.Edge,
    ) {
        writer.N("node")
        b_2.b(b_2.d(AccountAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
