package app.graphql.adapter2

import app.energy.graphql.GetGasAgreementsForPropertyQuery

object GasMalosAdapter : M4.a_2<GetGasAgreementsForPropertyQuery.Property> {
    /**
     * Order matters: the positions are the indices tested in b (0 gasMalos, 1 id, 2 __typename).
     */
    private val RESPONSE_NAMES = listOf("gasMalos", "id", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasAgreementsForPropertyQuery.Property {
        var gasMalos: List<GetGasAgreementsForPropertyQuery.GasMalo?>? = null
        var id: String? = null
        var typeName: String? = null
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // Only __typename is required; gasMalos and id may be null in the returned
                        // Property.
                        if (typeName == null) M4.f_2.a(reader, "__typename")
                        val malos = gasMalos
                        return GetGasAgreementsForPropertyQuery.Property(malos, id, typeName!!)
                    }
                    typeName = M4.b_2.a.b(reader, customScalarAdapters)
                } else {
                    id = M4.b_2.i.b(reader, customScalarAdapters)
                }
            } else {
                // If gasMalos repeats, the later value replaces the earlier one.
                gasMalos = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MaloAgreementsAdapter, false)))).b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasAgreementsForPropertyQuery.Property) {
        writer.N("gasMalos")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MaloAgreementsAdapter, false)))).a(writer, customScalarAdapters, value.gasMalos)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typeName)
    }
}
