/*
 * Reads and writes the Data of GetFentaNiaHeatPumpTelemetryQuery, passing each element of its
 * devices list to DeviceAdapter. The obj wrapper gets true as its second argument, and
 * DeviceAdapter rewinds the reader inside each device object.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters.list
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DevicesDataAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.Data> {
  private val RESPONSE_FIELDS = listOf(
    "devices",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.Data {
    var devices: List<GetFentaNiaHeatPumpTelemetryQuery.Device?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> devices = nullable(list(obj(DeviceAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent devices field stays null. Otherwise filterNotNull turns the read List<Device?>
    // into the non-null element list that Data holds.
    return GetFentaNiaHeatPumpTelemetryQuery.Data(
      devices = devices?.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.Data) {
    writer.name("devices")
    nullable(list(obj(DeviceAdapter, true))).toJson(writer, customScalarAdapters, value.devices)
  }
}
