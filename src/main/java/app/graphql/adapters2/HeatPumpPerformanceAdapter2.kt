/*
 * Converts the data object of the heat pump time series performance query, which holds one
 * optional list of performance entries parsed by TimeSeriesPerformanceAdapter. In JSON both the
 * list and its entries may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery

internal object HeatPumpPerformanceAdapter2 : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.Data> {
  private val RESPONSE_NAMES = listOf("octoHeatPumpTimeSeriesPerformance")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OctoHeatPumpTimeSeriesPerformanceQuery.Data {
    var performances: List<OctoHeatPumpTimeSeriesPerformanceQuery.Performance>? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null list gives null. Otherwise null entries are dropped, so [p1, null, p2]
        // becomes two entries.
        0 ->
                performances = ((TimeSeriesPerformanceAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break@loop
      }
    }
    return OctoHeatPumpTimeSeriesPerformanceQuery.Data(
      octoHeatPumpTimeSeriesPerformance = performances
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OctoHeatPumpTimeSeriesPerformanceQuery.Data
  ) {
    // The list is written under the same key it is read from, and null is written as JSON null.
    writer.name("octoHeatPumpTimeSeriesPerformance")
    ((TimeSeriesPerformanceAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.performances)
  }
}
