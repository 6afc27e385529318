package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery.Edge
import app.account.models.GetTransactionHistoryQuery.Node

/**
 * One edge of the transaction history list. A null node is kept as is, so consumers must skip
 * empty edges.
 */
object EdgeAdapter : M4.a_2<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Edge {
        var node: Node? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> node = M4.b_2.b(M4.b_2.c(TransactionAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Edge
    ) {
        writer.N("node")
        // Uses the same adapter chain as the read path, so a written edge reads back the same way.
        M4.b_2.b(M4.b_2.c(TransactionAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
