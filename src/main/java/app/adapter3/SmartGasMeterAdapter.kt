/*
 * Converts a GasMeter.SmartGasMeter to and from JSON. The device shares the smart meter's own JSON
 * object instead of sitting under a key of its own. fromJson therefore reads __typename and
 * deviceId first, then rewinds and passes the whole object to DeviceAdapter2.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapter3.GasMeter.SmartGasMeter

object SmartGasMeterAdapter : Adapter<SmartGasMeter> {
  /**
   * device is absent from this list because it has no key; its fields are read in the second pass
   * by DeviceAdapter2.
   */
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "deviceId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartGasMeter {
    var __typename: String? = null
    var deviceId: String? = null
    var device: Device? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          deviceId = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break
      }
    }
    // The device fields are read from the same object, so the reader goes back to its start
    reader.rewind()
    // The rewind only works on a buffered reader, which GasMeterAdapter2 provides by wrapping this
    // adapter in obj(true).
    device = DeviceAdapter2.fromJson(reader, customScalarAdapters)

    // These checks run after the device pass, so a missing __typename or deviceId is reported only
    // once DeviceAdapter2 has read the object.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    if (deviceId == null) {
      missingField(reader, "deviceId")
    }

    return SmartGasMeter(
      __typename = __typename,
      deviceId = deviceId,
      device = device,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SmartGasMeter,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    // No name is written before the device, so its fields go straight into this same object, which
    // matches the single-object shape that fromJson reads.
    DeviceAdapter2.toJson(writer, customScalarAdapters, value.device)
  }
}
