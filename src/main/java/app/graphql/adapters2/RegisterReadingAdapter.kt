/*
 * Converts GetGasReadingsQuery.Node between JSON and its model. It holds a required string id, an
 * optional readAt instant and an optional list of registers parsed through DigitsAdapter. Only id
 * is enforced after reading; the other two stay null when absent. toJson writes all three keys.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetGasReadingsQuery

public object RegisterReadingAdapter : Adapter<GetGasReadingsQuery.Node> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id",
    "readAt",
    "registers"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGasReadingsQuery.Node {
    var _id: String? = null
    var _readAt: kotlin.time.Instant? = null
    var _registers: List<GetGasReadingsQuery.Register?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _readAt = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        // Both the list and its entries may be null, and null entries are kept: [null, r] stays
        // two elements, unlike the edges list in ConnectionAdapter.
        2 -> _registers =
            ((DigitsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField does not return, so a node without id fails here, and id is non-null in the
    // constructor call.
    if (_id == null) {
      missingField(reader, "id")
    }
    return GetGasReadingsQuery.Node(
      id = _id,
      readAt = _readAt,
      registers = _registers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGasReadingsQuery.Node,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("readAt")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.readAt)
    writer.name("registers")
    ((DigitsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.registers)
  }
}
