/*
 * Converts a GasMeter.MeterPoint to and from JSON. fromJson loops over the keys with selectName,
 * treats mprn as nullable, and requires id and __typename. toJson writes all three names back in
 * the order of RESPONSE_NAMES.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapter3.GasMeter.MeterPoint

object MeterPointAdapter2 : Adapter<MeterPoint> {
  /**
   * Each index here is the branch number used in fromJson: 0 is id, 1 is mprn and 2 is __typename.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "mprn",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeterPoint {
    var id: String? = null
    var mprn: String? = null
    var __typename: String? = null

    // Leaving the loop on any result that is not an index is the only exit, so fromJson returns
    // once no listed key is left.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          mprn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        2 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    // mprn has no check because MeterPoint allows null for it. Only id and __typename stop parsing
    // when they are absent.
    if (id == null) {
      missingField(reader, "id")
    }
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return MeterPoint(
      id = id,
      mprn = mprn,
      __typename = __typename,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeterPoint,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mprn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mprn)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
