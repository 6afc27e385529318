package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.TimeslotActivationRule

/**
 * All three fields are required. This list's order sets the when indices 0, 1, 2.
 */
internal object TimeOfUseTimeslotAdapter : M4.a_2<Rate> {
  private val RESPONSE_NAMES = listOf("timeslotName", "latestGrossUnitRateCentsPerKwh",
      "timeslotActivationRules")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Rate {
    var timeslotName: String? = null
    var latestGrossUnitRateCentsPerKwh: Double? = null
    var timeslotActivationRules: List<TimeslotActivationRule?>? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> timeslotName = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> latestGrossUnitRateCentsPerKwh = M4.b_2.c.b(reader, customScalarAdapters)
        // Each rule goes through ActivePeriodAdapter, which requires both of its times.
        2 -> timeslotActivationRules = M4.b_2.a(M4.b_2.b(M4.b_2.d(ActivePeriodAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    if (timeslotName == null) {
      M4.f_2.a(reader, "timeslotName")
    }
    if (latestGrossUnitRateCentsPerKwh == null) {
      M4.f_2.a(reader, "latestGrossUnitRateCentsPerKwh")
    }
    // An empty list is not null, so it passes. Only an absent key reaches M4.f_2.a.
    if (timeslotActivationRules == null) {
      M4.f_2.a(reader, "timeslotActivationRules")
    }
    return Rate(timeslotName, latestGrossUnitRateCentsPerKwh, timeslotActivationRules)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Rate) {
    writer.N("timeslotName")
    M4.b_2.a.a(writer, customScalarAdapters, value.timeslotName)
    writer.N("latestGrossUnitRateCentsPerKwh")
    M4.b_2.c.a(writer, customScalarAdapters, value.latestGrossUnitRateCentsPerKwh)
    writer.N("timeslotActivationRules")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(ActivePeriodAdapter))).a(writer, customScalarAdapters, value.timeslotActivationRules)
  }
}
