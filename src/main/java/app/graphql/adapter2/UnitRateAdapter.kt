package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.StandingChargeGrossRateInformation

/**
 * rateValidToDate is the only optional field. It is read via M4.b_2.b(K4.a_2) where date uses
 * K4.a_2 directly, and it has no null check.
 */
object UnitRateAdapter : M4.a_2<StandingChargeGrossRateInformation> {
  private val RESPONSE_NAMES = listOf("grossRate", "date", "rateValidToDate", "vatRate")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): StandingChargeGrossRateInformation {
    var grossRate: Double? = null
    var date: kotlinx.datetime.LocalDate? = null
    var rateValidToDate: kotlinx.datetime.LocalDate? = null
    var vatRate: Double? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> grossRate = M4.b_2.c.b(reader, customScalarAdapters)
        1 -> date = K4.a_2.b(reader, customScalarAdapters)
        2 -> rateValidToDate = M4.b_2.b(K4.a_2).b(reader, customScalarAdapters)
        3 -> vatRate = M4.b_2.c.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // grossRate, date and vatRate are required. Missing ones go to M4.f_2.a in that order.
    if (grossRate == null) {
      M4.f_2.a(reader, "grossRate")
    }
    if (date == null) {
      M4.f_2.a(reader, "date")
    }
    if (vatRate == null) {
      M4.f_2.a(reader, "vatRate")
    }
    return StandingChargeGrossRateInformation(grossRate, date, rateValidToDate, vatRate)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: StandingChargeGrossRateInformation) {
    writer.N("grossRate")
    M4.b_2.c.a(writer, customScalarAdapters, value.grossRate)
    writer.N("date")
    K4.a_2.a(writer, customScalarAdapters, value.date)
    writer.N("rateValidToDate")
    M4.b_2.b(K4.a_2).a(writer, customScalarAdapters, value.rateValidToDate)
    writer.N("vatRate")
    M4.b_2.c.a(writer, customScalarAdapters, value.vatRate)
  }
}
