/*
 * Converts the data root of the thermostat telemetry query, whose only field is the optional
 * devices list. Each list element is an object handled by SmartThermostatDeviceAdapter under
 * obj(true), which buffers the element so that adapter can rewind to read its thermostat fragment.
 * A missing or null devices field gives Data with devices null, and an empty array gives an empty
 * list.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

object DevicesAdapter : Adapter<GetFentaNiaThermostatTelemetryQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "devices"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFentaNiaThermostatTelemetryQuery.Data {
    var _devices: List<GetFentaNiaThermostatTelemetryQuery.Device>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _devices = (SmartThermostatDeviceAdapter.obj(true).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaThermostatTelemetryQuery.Data(
      devices = _devices
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaThermostatTelemetryQuery.Data
  ) {
    writer.name("devices")
    (SmartThermostatDeviceAdapter.obj(true).list()).nullable().toJson(writer, customScalarAdapters, value.devices)
  }
}
