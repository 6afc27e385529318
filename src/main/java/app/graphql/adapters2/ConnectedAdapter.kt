package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetConfigurationQuery

internal object ConnectedAdapter : M4.a_2<OctoHeatPumpGetConfigurationQuery.Controller> {
  private val RESPONSE_NAMES = listOf("connected")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      OctoHeatPumpGetConfigurationQuery.Controller {
    // This stays null when connected is absent, so a Controller built here may hold null, which is
    // distinct from false.
    var connected: Boolean? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> connected = M4.b_2.l.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OctoHeatPumpGetConfigurationQuery.Controller(
      connected = connected
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: OctoHeatPumpGetConfigurationQuery.Controller
  ) {
    writer.N("connected")
    M4.b_2.l.a(writer, customScalarAdapters, value.connected)
  }
}
