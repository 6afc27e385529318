package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery.ElectricityMeterReadingsByRegister
import app.energy.graphql.GetElectricityMeterRegistersQuery.Register

/**
 * registers is never null-checked, so a missing key yields a wrapper holding null.
 */
internal object RegistersAdapter2 : M4.a_2<ElectricityMeterReadingsByRegister> {
  private val RESPONSE_NAMES = listOf("registers")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ElectricityMeterReadingsByRegister {
    var registers: List<Register?>? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        // This chain has an outer M4.b_2.b that EdgesAdapter2's chain lacks. Reader and writer
        // must keep identical chains.
        0 -> registers = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterReadingAdapter)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElectricityMeterReadingsByRegister(registers)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: ElectricityMeterReadingsByRegister) {
    writer.N("registers")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterReadingAdapter)))).a(writer, customScalarAdapters, value.registers)
  }
}
