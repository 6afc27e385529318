package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery

internal object HeatPumpPerformanceAdapter2 : M4.a_2<OctoHeatPumpTimeSeriesPerformanceQuery.Data> {
  /**
   * The JSON key is octoHeatPumpTimeSeriesPerformance while the property is performances. Reading
   * and writing must both use the JSON key.
   */
  private val RESPONSE_NAMES = listOf("octoHeatPumpTimeSeriesPerformance")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      OctoHeatPumpTimeSeriesPerformanceQuery.Data {
    // Both the list and each of its entries may be null.
    var performances: List<OctoHeatPumpTimeSeriesPerformanceQuery.OctoHeatPumpTimeSeriesPerformance?>? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
                performances = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(TimeSeriesPerformanceAdapter, false)))).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OctoHeatPumpTimeSeriesPerformanceQuery.Data(
      performances = performances
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: OctoHeatPumpTimeSeriesPerformanceQuery.Data
  ) {
    writer.N("octoHeatPumpTimeSeriesPerformance")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(TimeSeriesPerformanceAdapter, false)))).a(writer, customScalarAdapters, value.performances)
  }
}
