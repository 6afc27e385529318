package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery

object ZonesAdapter: M4.a_2<HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration> {
  /**
   * zones is the only field read; any other index ends the loop.
   */
  private val RESPONSE_NAMES = listOf("zones")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration {
    var zones: List<HeatPumpSensorsQuery.Zone?>? = null

    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Each zone goes through ConfigurationAdapter; the same chain is used when writing, so
        // list and item shape match.
        0 -> zones = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ConfigurationAdapter, false)))).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration(zones)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration) {
    writer.N("zones")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ConfigurationAdapter, false)))).a(writer, customScalarAdapters, value.zones)
  }
}
