package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object EdgesAdapter : M4.a_2<GetGasMeterRegistersQuery.Readings> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.Readings {
        var edges: List<GetGasMeterRegistersQuery.Edge?>? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // Individual edges may be null, but the list itself may not.
            edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeNodeAdapter, false))).b(reader, customScalarAdapters)
        }
        var checkedEdges = edges
        // A missing edges list fails at the !!, even though entries inside it may be null.
        if (checkedEdges == null) M4.f_2.a(reader, "edges")
        return GetGasMeterRegistersQuery.Readings(checkedEdges!!)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.Readings) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeNodeAdapter, false))).a(writer, customScalarAdapters, value.edges)
    }
}
