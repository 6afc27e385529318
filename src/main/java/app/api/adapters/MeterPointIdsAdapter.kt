package app.api.adapters

import app.electricity.query.GetMetersForPropertyQuery.MetersMeterPoint

internal object MeterPointIdsAdapter : M4.a_2<MetersMeterPoint> {
    private val RESPONSE_NAMES = listOf("id", "esiId", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): MetersMeterPoint {
        var id: String? = null
        var esiId: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> esiId = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields are checked only after the loop, so any arrival order works; a missing one goes
        // to M4.f_2.a with its response name.
        if (id == null) M4.f_2.a(reader, "id")
        if (esiId == null) M4.f_2.a(reader, "esiId")
        if (typename == null) M4.f_2.a(reader, "__typename")
        return MetersMeterPoint(
            id = id,
            esiId = esiId,
            typename = typename,
        )
    }

    /**
     * Writes in RESPONSE_NAMES order, with the same adapter used when reading.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: MetersMeterPoint) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("esiId")
        M4.b_2.a.a(writer, customScalarAdapters, value.esiId)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
