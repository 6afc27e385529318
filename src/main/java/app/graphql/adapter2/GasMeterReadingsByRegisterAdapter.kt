package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object GasMeterReadingsByRegisterAdapter : M4.a_2<GetGasMeterRegistersQuery.Data> {
    private val RESPONSE_NAMES = listOf("gasMeterReadingsByRegister")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.Data {
        var gasMeterReadingsByRegister: GetGasMeterRegistersQuery.GasMeterReadingsByRegister? = null
        // The field is optional. Data holds null when gasMeterReadingsByRegister never appears,
        // and a repeat overwrites the earlier value.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            gasMeterReadingsByRegister = M4.b_2.b(M4.b_2.d(RegistersAdapter, false)).b(reader, customScalarAdapters)
        }
        return GetGasMeterRegistersQuery.Data(gasMeterReadingsByRegister)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.Data) {
        writer.N("gasMeterReadingsByRegister")
        M4.b_2.b(M4.b_2.d(RegistersAdapter, false)).a(writer, customScalarAdapters, value.gasMeterReadingsByRegister)
    }
}
