package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object RegistersAdapter : M4.a_2<GetGasMeterRegistersQuery.GasMeterReadingsByRegister> {
    private val RESPONSE_NAMES = listOf("registers")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.GasMeterReadingsByRegister {
        var registers: List<GetGasMeterRegistersQuery.Register?>? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // registers is typed List<Register?>?, so both the list and its entries may be null.
            // An absent field leaves it null.
            registers = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterRegisterAdapter, false)))).b(reader, customScalarAdapters)
        }
        return GetGasMeterRegistersQuery.GasMeterReadingsByRegister(registers)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.GasMeterReadingsByRegister) {
        writer.N("registers")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterRegisterAdapter, false)))).a(writer, customScalarAdapters, value.registers)
    }
}
