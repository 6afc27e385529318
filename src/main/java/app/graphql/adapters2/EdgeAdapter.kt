package app.graphql.adapters2

import account.tariffcodes.GetSmartElectricityReadingsQuery

/**
 * One consumption edge: a node read by RangeAdapter and its cursor.
 */
object EdgeAdapter: M4.a_2<GetSmartElectricityReadingsQuery.Edge> {
    private val FIELD_NAMES = listOf("node", "cursor")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetSmartElectricityReadingsQuery.Edge {
        var node: GetSmartElectricityReadingsQuery.Node? = null
        var cursor: kotlin.String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> node = M4.b_2.b(M4.b_2.d(RangeAdapter, false, 1, null)).b(reader, customScalarAdapters)
                1 -> cursor = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only cursor is checked. node may stay null, so an edge can carry a cursor with no node.
        if (cursor == null) {
            M4.f_2.a(reader, "cursor")
        }
        return GetSmartElectricityReadingsQuery.Edge(node, cursor)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetSmartElectricityReadingsQuery.Edge) {
        writer.N("node")
        M4.b_2.b(M4.b_2.d(RangeAdapter, false, 1, null)).a(writer, customScalarAdapters, value.node)
        writer.N("cursor")
        M4.b_2.a.a(writer, customScalarAdapters, value.cursor)
    }

}
