/*
 * Maps the top-level data of the heat pump performance query, whose single nullable field is an
 * object handled by HeatPumpReadingAdapter. fromJson walks the keys, fills that one field and
 * builds Data. toJson writes the key and hands the value back to the same adapter.
 */
package app.graphql.adapters2

import account.tariffcodes.HeatPumpPerformanceQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HeatPumpPerformanceAdapter : Adapter<HeatPumpPerformanceQuery.Data> {
  private val RESPONSE_FIELDS = listOf("octoHeatPumpLifetimePerformance")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpPerformanceQuery.Data {
    var octoHeatPumpLifetimePerformance: HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Here obj() wraps the nested object without buffering, unlike the obj(true) used for
        // Zone, and nullable() maps a JSON null to null.
        0 -> octoHeatPumpLifetimePerformance = HeatPumpReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the key never appears, Data is built with a null field instead of failing.
    return HeatPumpPerformanceQuery.Data(
      octoHeatPumpLifetimePerformance = octoHeatPumpLifetimePerformance
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatPumpPerformanceQuery.Data) {
    writer.name("octoHeatPumpLifetimePerformance")
    HeatPumpReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpLifetimePerformance)
  }
}
