/*
 * Converts one electricity reading node, made of a required id, an optional read time and an
 * optional list of registers parsed by ValueWithDigitsAdapter. A missing id makes reading fail
 * through missingField, and the other two fields fall back to null.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetElectricityReadingsQuery

internal object ReadRegistersAdapter : Adapter<GetElectricityReadingsQuery.Node> {
  private val RESPONSE_NAMES = listOf("id", "readAt", "registers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityReadingsQuery.Node {
    var id: String? = null
    var readAt: kotlin.time.Instant? = null
    var registers: List<GetElectricityReadingsQuery.Register?>? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> readAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Both the list and its elements may be null in JSON, and each element goes through obj()
        // so it is read as a whole object.
        2 -> registers = ((ValueWithDigitsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // filterNotNull removes null registers, so [r1, null] yields [r1]. A null or absent list stays
    // null instead of becoming empty.
    return GetElectricityReadingsQuery.Node(
      id = id ?: missingField(reader, "id"),
      readAt = readAt,
      registers = registers?.filterNotNull()
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetElectricityReadingsQuery.Node
  ) {
    // Keys are written in the same order as RESPONSE_NAMES, and null values are written as JSON
    // null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("readAt")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.readAt)
    writer.name("registers")
    ((ValueWithDigitsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.registers)
  }
}
