/*
 * Converts the heat pump status object between JSON and the query model: a connection flag plus
 * climate control and water temperature blocks, each delegated to its own adapter. Every field is
 * nullable, so missing keys leave nulls instead of failing. HeatPumpStatusDataAdapter uses this
 * adapter for its heatPumpStatus field, so the chain runs from data to status to the nested
 * blocks.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableBooleanAdapter
import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeviceStateAdapter : Adapter<GetDaikinHeatPumpStatusQuery.HeatPumpStatus> {
  private val RESPONSE_NAMES: List<String> =
    listOf("isConnected", "climateControlStatus", "waterTemperatureStatus")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetDaikinHeatPumpStatusQuery.HeatPumpStatus {
    var isConnected: Boolean? = null
    var climateControlStatus: GetDaikinHeatPumpStatusQuery.ClimateControlStatus? = null
    var waterTemperatureStatus: GetDaikinHeatPumpStatusQuery.WaterTemperatureStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isConnected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj hands the nested JSON object to ClimateControlStatusAdapter, and nullable turns a
        // JSON null into a null block without calling that adapter.
        1 -> climateControlStatus =
          Adapters.nullable(Adapters.obj(ClimateControlStatusAdapter)).fromJson(reader, customScalarAdapters)

        2 -> waterTemperatureStatus =
          Adapters.nullable(Adapters.obj(WaterTemperatureAdapter)).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return GetDaikinHeatPumpStatusQuery.HeatPumpStatus(
      isConnected = isConnected,
      climateControlStatus = climateControlStatus,
      waterTemperatureStatus = waterTemperatureStatus
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDaikinHeatPumpStatusQuery.HeatPumpStatus
  ) {
    // Every key is written in RESPONSE_NAMES order, with null for absent values; the nested blocks
    // use the same wrappers as fromJson.
    writer.name("isConnected")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isConnected)

    writer.name("climateControlStatus")
    Adapters.nullable(Adapters.obj(ClimateControlStatusAdapter))
      .toJson(writer, customScalarAdapters, value.climateControlStatus)

    writer.name("waterTemperatureStatus")
    Adapters.nullable(Adapters.obj(WaterTemperatureAdapter))
      .toJson(writer, customScalarAdapters, value.waterTemperatureStatus)
  }
}
