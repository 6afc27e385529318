/*
 * Converts a gas meter, with its id, serial number, nested meter point and __typename, between
 * JSON and SmartDeviceNetworks.GasMeter. fromJson gathers the fields in any key order and hands
 * the meterPoint object to GasMeterPointAdapter wrapped in obj(), which opens and closes that
 * inner object. It then requires all four fields. toJson mirrors this with a fixed key order,
 * delegating the nested object the same way.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GasMeterAdapter : Adapter<SmartDeviceNetworks.GasMeter> {
  private val RESPONSE_NAMES = listOf("id", "serialNumber", "meterPoint", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartDeviceNetworks.GasMeter {
    var id: String? = null
    var serialNumber: String? = null
    var meterPoint: SmartDeviceNetworks.MeterPoint1? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)

        // There is no nullable() wrapper here, matching the non-null meterPoint property of
        // GasMeter.
        2 -> meterPoint = GasMeterPointAdapter.obj().fromJson(reader, customScalarAdapters)

        3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }

    if (serialNumber == null) {
      missingField(reader, "serialNumber")
    }

    // Because missingField does not return, when several fields are absent the error names only
    // the first of id, serialNumber, meterPoint, __typename.
    if (meterPoint == null) {
      missingField(reader, "meterPoint")
    }

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SmartDeviceNetworks.GasMeter(
        id,
        serialNumber,
        meterPoint,
        __typename
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SmartDeviceNetworks.GasMeter
  ) {
   writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("serialNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    writer.name("meterPoint")
    // obj() writes the surrounding braces, while GasMeterPointAdapter.toJson writes only the names
    // and values inside them.
    GasMeterPointAdapter.obj().toJson(writer, customScalarAdapters, value.meterPoint)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
