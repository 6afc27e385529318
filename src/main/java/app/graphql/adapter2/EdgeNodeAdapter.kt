package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object EdgeNodeAdapter : M4.a_2<GetGasMeterRegistersQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.Edge {
        var node: GetGasMeterRegistersQuery.Node? = null
        // node is optional, so an Edge with a null node is returned when the field is absent.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            node = M4.b_2.b(M4.b_2.d(ReadingAdapter, false)).b(reader, customScalarAdapters)
        }
        return GetGasMeterRegistersQuery.Edge(node)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.Edge) {
        writer.N("node")
        M4.b_2.b(M4.b_2.d(ReadingAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
