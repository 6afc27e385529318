package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery

object HeatPumpControllerAdapter: M4.a_2<HeatPumpSensorsQuery.Data> {
  /**
   * List order fixes the branch numbers below: 0 is the configuration, 1 the status.
   */
  private val RESPONSE_NAMES = listOf("octoHeatPumpControllerConfiguration", "octoHeatPumpControllerStatus")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): HeatPumpSensorsQuery.Data {
    var octoHeatPumpControllerConfiguration: HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration? = null
    var octoHeatPumpControllerStatus: HeatPumpSensorsQuery.OctoHeatPumpControllerStatus? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Write uses the same ZonesAdapter and StatusUnionAdapter chains, so output keeps the
        // shape that was read.
        0 -> octoHeatPumpControllerConfiguration = M4.b_2.b(M4.b_2.c(ZonesAdapter, false)).b(reader, customScalarAdapters)
        1 -> octoHeatPumpControllerStatus = M4.b_2.b(M4.b_2.c(StatusUnionAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked for null, so a response with neither still yields Data.
    return HeatPumpSensorsQuery.Data(octoHeatPumpControllerConfiguration ,octoHeatPumpControllerStatus)
  }


  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: HeatPumpSensorsQuery.Data) {
    writer.N("octoHeatPumpControllerConfiguration")
    M4.b_2.b(M4.b_2.c(ZonesAdapter, false)).a(writer, customScalarAdapters, value.octoHeatPumpControllerConfiguration)
    writer.N("octoHeatPumpControllerStatus")
    M4.b_2.b(M4.b_2.c(StatusUnionAdapter, true)).a(writer, customScalarAdapters, value.octoHeatPumpControllerStatus)
  }
}
