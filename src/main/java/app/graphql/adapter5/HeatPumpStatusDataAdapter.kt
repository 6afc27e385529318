/*
 * Top level of the heat pump status query. Its data holds one nullable heatPumpStatus object, read
 * and written through DeviceStateAdapter, which in turn delegates the climate control and water
 * temperature blocks. A null or missing heatPumpStatus gives data with a null status instead of an
 * error.
 */
package app.graphql.adapter5

import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object HeatPumpStatusDataAdapter :
  Adapter<GetDaikinHeatPumpStatusQuery.GetDaikinHeatPumpStatusData> {
  private val RESPONSE_NAMES: List<String> = listOf("heatPumpStatus")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetDaikinHeatPumpStatusQuery.GetDaikinHeatPumpStatusData {
    var heatPumpStatus: GetDaikinHeatPumpStatusQuery.HeatPumpStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> heatPumpStatus =
          Adapters.nullable(Adapters.obj(DeviceStateAdapter)).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return GetDaikinHeatPumpStatusQuery.GetDaikinHeatPumpStatusData(heatPumpStatus = heatPumpStatus)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDaikinHeatPumpStatusQuery.GetDaikinHeatPumpStatusData
  ) {
    // The key is always written; a null status becomes JSON null under it, using the same wrapper
    // as fromJson.
    writer.name("heatPumpStatus")
    Adapters.nullable(Adapters.obj(DeviceStateAdapter))
      .toJson(writer, customScalarAdapters, value.heatPumpStatus)
  }
}
