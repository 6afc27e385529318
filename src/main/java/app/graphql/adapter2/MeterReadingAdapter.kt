package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery.Readings
import app.energy.graphql.GetElectricityMeterRegistersQuery.Register

/**
 * No field here is checked. Any may be absent, and Register is then built with nulls.
 */
internal object MeterReadingAdapter : M4.a_2<Register> {
  private val RESPONSE_NAMES = listOf("obisCode", "activeFrom", "activeTo", "readings")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Register {
    var obisCode: String? = null
    var activeFrom: kotlinx.datetime.LocalDate? = null
    var activeTo: kotlinx.datetime.LocalDate? = null
    var readings: Readings? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> obisCode = M4.b_2.i.b(reader, customScalarAdapters)
        // activeFrom and activeTo share one chain, and the writer uses the same one.
        1 -> activeFrom = M4.b_2.b(K4.a_2).b(reader, customScalarAdapters)
        2 -> activeTo = M4.b_2.b(K4.a_2).b(reader, customScalarAdapters)
        // readings itself is optional, but EdgesAdapter2 requires its edges field.
        3 -> readings = M4.b_2.b(M4.b_2.d(EdgesAdapter2)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Register(obisCode, activeFrom, activeTo, readings)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Register) {
    writer.N("obisCode")
    M4.b_2.i.a(writer, customScalarAdapters, value.obisCode)
    writer.N("activeFrom")
    M4.b_2.b(K4.a_2).a(writer, customScalarAdapters, value.activeFrom)
    writer.N("activeTo")
    M4.b_2.b(K4.a_2).a(writer, customScalarAdapters, value.activeTo)
    writer.N("readings")
    M4.b_2.b(M4.b_2.d(EdgesAdapter2)).a(writer, customScalarAdapters, value.readings)
  }
}
