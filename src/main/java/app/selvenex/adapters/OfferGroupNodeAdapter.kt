package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

/**
 * Reads one edge of the offer-group connection. Its node stays null when absent, so callers must
 * handle an edge without a group.
 */
object OfferGroupNodeAdapter : M4.a_2<GroupedOffersQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.Edge {
        var node: GroupedOffersQuery.Node? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> node = M4.b_2.b(M4.b_2.c(OfferGroupAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.Edge(
            node = node
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.Edge) {
        writer.N("node")
        M4.b_2.b(M4.b_2.c(OfferGroupAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
