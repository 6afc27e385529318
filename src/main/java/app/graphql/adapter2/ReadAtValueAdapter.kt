/*
 * Converts a Node, made of a readAt timestamp and a value string, to and from JSON; both fields
 * are required, so fromJson fails through missingField when either key is absent. The file-level
 * opt-in covers kotlin.time.Instant, the type of readAt, which is marked with ExperimentalTime.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetElectricityMeterRegistersQuery.Node

internal object ReadAtValueAdapter : Adapter<Node> {
  private val RESPONSE_NAMES = listOf("readAt", "value")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var readAt: kotlin.time.Instant? = null
    // value is held as a String rather than a number, so the text the server sends passes through
    // unparsed.
    var value: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // readAt goes through J4.a_2 here and in toJson, which keeps reading and writing
        // symmetric.
        0 -> readAt = J4.a_2.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checked in this order, so a Node lacking both keys reports readAt.
    if (readAt == null) {
      missingField(reader, "readAt")
    }
    if (value == null) {
      missingField(reader, "value")
    }
    return Node(readAt, value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Node) {
    writer.name("readAt")
    J4.a_2.toJson(writer, customScalarAdapters, value.readAt)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
