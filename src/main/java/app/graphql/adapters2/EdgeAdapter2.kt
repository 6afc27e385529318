/*
 * Converts one edge of the gas readings connection, made of an optional node parsed by
 * IntervalAdapter and a required cursor string. Reading fails through missingField when no cursor
 * key is seen, while a missing or null node is kept as null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GasReadingsQuery

internal object EdgeAdapter2 : Adapter<GasReadingsQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node", "cursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasReadingsQuery.Edge {
    var node: GasReadingsQuery.Node? = null
    var cursor: String? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = IntervalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The cursor is the only field of the edge that must be present.
        1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GasReadingsQuery.Edge(
      node = node,
      cursor = cursor ?: missingField(reader, "cursor")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GasReadingsQuery.Edge
  ) {
    // The node key is written even when node is null, as JSON null.
    writer.name("node")
    IntervalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
