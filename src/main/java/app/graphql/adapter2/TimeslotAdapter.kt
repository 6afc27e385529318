package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate1

/**
 * Same fields as TimeOfUseTimeslotAdapter minus timeslotActivationRules. Both are required.
 */
internal object TimeslotAdapter : M4.a_2<Rate1> {
  private val RESPONSE_NAMES = listOf("timeslotName", "latestGrossUnitRateCentsPerKwh")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Rate1 {
    var timeslotName: String? = null
    // Declared Double, so a fractional rate such as 23.5 is kept as 23.5.
    var latestGrossUnitRateCentsPerKwh: Double? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> timeslotName = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> latestGrossUnitRateCentsPerKwh = M4.b_2.c.b(reader, customScalarAdapters)
        else -> break
      }
    }
    if (timeslotName == null) {
      M4.f_2.a(reader, "timeslotName")
    }
    if (latestGrossUnitRateCentsPerKwh == null) {
      M4.f_2.a(reader, "latestGrossUnitRateCentsPerKwh")
    }
    return Rate1(timeslotName, latestGrossUnitRateCentsPerKwh)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Rate1) {
    writer.N("timeslotName")
    M4.b_2.a.a(writer, customScalarAdapters, value.timeslotName)
    writer.N("latestGrossUnitRateCentsPerKwh")
    M4.b_2.c.a(writer, customScalarAdapters, value.latestGrossUnitRateCentsPerKwh)
  }
}
