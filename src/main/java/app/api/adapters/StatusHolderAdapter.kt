/*
 * Converts the FentaNiaThermostat fragment of a device, whose single field, status, is required.
 * status is an object read by DeviceStatusAdapter under obj(true), which buffers it so
 * DeviceStatusAdapter can rewind to check its own fragment. The parse therefore nests device, then
 * status, then thermostat status, with a rewind at each of the first two levels.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostat
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Status

/**
 * Reads the FentaNiaThermostat fragment from the reader that SmartThermostatDeviceAdapter has
 * rewound.
 */
object StatusHolderAdapter : Adapter<OnFentaNiaThermostat> {
  private val RESPONSE_NAMES = listOf(
    "status"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFentaNiaThermostat {
    var _status: Status? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _status = DeviceStatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws here, which also ends the parse of the enclosing device.
    if (_status == null) {
      missingField(reader, "status")
    }
    return OnFentaNiaThermostat(
      status = _status
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFentaNiaThermostat
  ) {
    writer.name("status")
    // status is written through the same buffered obj(true) wrapper used on read.
    DeviceStatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
  }
}
