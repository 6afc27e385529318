package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.TimeslotActivationRule

/**
 * Both times share K4.b_2 for reading and writing, so a rule is written in the form it was read.
 */
internal object ActivePeriodAdapter : M4.a_2<TimeslotActivationRule> {
  private val RESPONSE_NAMES = listOf("activeFromTime", "activeToTime")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): TimeslotActivationRule {
    var activeFromTime: dm.C_2? = null
    var activeToTime: dm.C_2? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> activeFromTime = K4.b_2.b(reader, customScalarAdapters)
        1 -> activeToTime = K4.b_2.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both times are required. Each missing one is passed by name to M4.f_2.a, activeFromTime
    // first.
    if (activeFromTime == null) {
      M4.f_2.a(reader, "activeFromTime")
    }
    if (activeToTime == null) {
      M4.f_2.a(reader, "activeToTime")
    }
    return TimeslotActivationRule(activeFromTime, activeToTime)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: TimeslotActivationRule) {
    writer.N("activeFromTime")
    K4.b_2.a(writer, customScalarAdapters, value.activeFromTime)
    writer.N("activeToTime")
    K4.b_2.a(writer, customScalarAdapters, value.activeToTime)
  }
}
