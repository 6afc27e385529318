package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object MeterRegisterAdapter : M4.a_2<GetGasMeterRegistersQuery.Register> {
    /**
     * Indices 0 to 3 follow this order. Reordering the names without the branches would put values
     * into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("obisCode", "activeFrom", "activeTo", "readings")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.Register {
        var obisCode: String? = null
        var activeFrom: kotlinx.datetime.LocalDate? = null
        var activeTo: kotlinx.datetime.LocalDate? = null
        var readings: GetGasMeterRegistersQuery.Readings? = null
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // Every field is optional, so the Register is built from whatever arrived
                        // and the rest stay null.
                        if (idx != 3) return GetGasMeterRegistersQuery.Register(obisCode, activeFrom, activeTo, readings)
                        readings = M4.b_2.b(M4.b_2.d(EdgesAdapter, false)).b(reader, customScalarAdapters)
                    } else {
                        // activeTo and activeFrom share the same adapter, on both read and write.
                        activeTo = M4.b_2.b(K4.a_2.a).b(reader, customScalarAdapters)
                    }
                } else {
                    activeFrom = M4.b_2.b(K4.a_2.a).b(reader, customScalarAdapters)
                }
            } else {
                obisCode = M4.b_2.i.b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.Register) {
        writer.N("obisCode")
        M4.b_2.i.a(writer, customScalarAdapters, value.obisCode)
        writer.N("activeFrom")
        M4.b_2.b(K4.a_2.a).a(writer, customScalarAdapters, value.activeFrom)
        writer.N("activeTo")
        M4.b_2.b(K4.a_2.a).a(writer, customScalarAdapters, value.activeTo)
        writer.N("readings")
        M4.b_2.b(M4.b_2.d(EdgesAdapter, false)).a(writer, customScalarAdapters, value.readings)
    }
}
