package app.graphql.adapter

import app.account.models.GetBillQuery.Edge
import app.account.models.GetBillQuery.Node

/**
 * Despite the name, this maps a bill query edge, whose node holds only the temporary URL.
 */
object NodeAdapter : M4.a_2<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Edge {
        var node: Node? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> node = M4.b_2.b(M4.b_2.d(TemporaryUrlAdapter, false)).b(reader, customScalarAdapters)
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
        // Mirrors the adapter chain in b, so the written output reads back unchanged.
        writer.N("node")
        M4.b_2.b(M4.b_2.d(TemporaryUrlAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
