/*
 * Converts a device's status object, which always carries __typename and also carries the
 * FentaNiaThermostatStatus fragment fields when that typename matches. fromJson reads __typename
 * first, then rewinds and hands the same object to ThermostatStatusAdapter. The rewind works
 * because StatusHolderAdapter wraps this adapter in obj(true), which buffers the object. toJson
 * writes the fragment's fields into the same object after __typename.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostatStatus
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Status

object DeviceStatusAdapter : Adapter<Status> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
    var _typename: String? = null
    var _onFentaNiaThermostatStatus: OnFentaNiaThermostatStatus? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) {
      // Here a missing typename raises IllegalStateException rather than missingField, because the
      // fragment check below cannot run without it.
      throw IllegalStateException("__typename was not found")
    }
    // The FentaNiaThermostatStatus fragment is read again from the start when the typename matches
    do {
      // Example: a __typename of "FentaNiaThermostatStatus" passes, and mode and
      // currentTemperature are then read from the rewound object.
      if (possibleTypes("FentaNiaThermostatStatus").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onFentaNiaThermostatStatus = ThermostatStatusAdapter.fromJson(reader, customScalarAdapters)
      }
    } while (false)
    // When the typename differs, Status carries only typename, and onFentaNiaThermostatStatus
    // stays null.
    return Status(
      __typename = _typename,
      onFentaNiaThermostatStatus = _onFentaNiaThermostatStatus
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Status
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment: its mode and currentTemperature go flat into the status
    // object beside __typename.
    if (value.onFentaNiaThermostatStatus != null) {
      ThermostatStatusAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaThermostatStatus)
    }
  }
}
