/*
 * Converts the gas meter point nested in a gas meter to and from SmartDeviceNetworks.MeterPoint1.
 * fromJson reads mprn, id and __typename in any key order, and only id and __typename are
 * required. toJson writes the three keys back in a fixed order inside an object the caller has
 * opened.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GasMeterPointAdapter : Adapter<SmartDeviceNetworks.MeterPoint1> {
  private val RESPONSE_NAMES = listOf("mprn", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartDeviceNetworks.MeterPoint1 {
    var mprn: String? = null
    var id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // mprn is the only optional field. NullableStringAdapter accepts a JSON null, and an
        // absent key also leaves it null because no missingField check follows for it.
        0 -> mprn = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SmartDeviceNetworks.MeterPoint1(
        mprn,
        id,
        __typename
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SmartDeviceNetworks.MeterPoint1
  ) {
   writer.name("mprn")
    // When mprn is null an explicit JSON null is written, so the mprn key is always present in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mprn)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
