/*
 * Converts one device from the telemetry query's devices list. It reads __typename and id and,
 * when the typename matches FentaNiaThermostat, reads the status fragment through
 * StatusHolderAdapter. DevicesAdapter wraps this adapter in obj(true), so the device object is
 * buffered and fromJson can rewind it for the fragment adapter. The typename is checked before the
 * fragment is read, and id only afterwards.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Device
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostat

object SmartThermostatDeviceAdapter : Adapter<Device> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device {
    var _typename: String? = null
    var _id: String? = null
    var _onFentaNiaThermostat: OnFentaNiaThermostat? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) {
      // A device without __typename fails here before any fragment work, because the typename
      // decides whether the fragment applies.
      throw IllegalStateException("__typename was not found")
    }
    // The FentaNiaThermostat fragment is read again from the start when the typename matches
    do {
      if (possibleTypes("FentaNiaThermostat").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onFentaNiaThermostat = StatusHolderAdapter.fromJson(reader, customScalarAdapters)
      }
    } while (false)
    // Since id is checked only after the fragment read, a FentaNiaThermostat device lacking both
    // id and status fails on status inside StatusHolderAdapter, not on id.
    if (_id == null) {
      missingField(reader, "id")
    }
    return Device(
      __typename = _typename,
      id = _id,
      onFentaNiaThermostat = _onFentaNiaThermostat
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Device
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's status field is written straight into the device object after id; for other
    // typenames only __typename and id are written.
    if (value.onFentaNiaThermostat != null) {
      StatusHolderAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaThermostat)
    }
  }
}
