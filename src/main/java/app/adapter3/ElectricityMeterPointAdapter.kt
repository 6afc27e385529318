/*
 * Reads and writes the electricity meter point found under an import electricity meter. Its mpan,
 * id and __typename are all required. fromJson collects the three strings in any key order, fails
 * through missingField for any that never appeared, and builds SmartDeviceNetworks.MeterPoint.
 * toJson writes them back in the order mpan, id, __typename.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ElectricityMeterPointAdapter : Adapter<SmartDeviceNetworks.MeterPoint> {
  private val RESPONSE_NAMES = listOf("mpan", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartDeviceNetworks.MeterPoint {
    var mpan: String? = null
    var id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mpan = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Unlike mprn in the gas meter point, mpan is required here. The checks run in order, so the
    // first missing name among mpan, id and __typename is the one reported. Each check also
    // smart-casts its local to String for the constructor.
    if (mpan == null) {
      missingField(reader, "mpan")
    }

    if (id == null) {
      missingField(reader, "id")
    }

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SmartDeviceNetworks.MeterPoint(
        mpan,
        id,
        __typename
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SmartDeviceNetworks.MeterPoint
  ) {
   writer.name("mpan")
    StringAdapter.toJson(writer, customScalarAdapters, value.mpan)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
