/*
 * Converts one edge of RecentGasMeterReadingsQuery between JSON and Edge. Its only field, node, is
 * read and written by MeterReadingAdapter inside an object wrapper. NodeEdgeListAdapter applies
 * this adapter to each element of its edges array.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.RecentGasMeterReadingsQuery.Edge
import account.tariffcodes.RecentGasMeterReadingsQuery.Node

internal object NodeAdapter : Adapter<Edge> {
  private val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = MeterReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "node" key and an explicit null both give an edge with a null node, and toJson
    // then writes "node": null.
    return Edge(
            node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    writer.name("node")
    MeterReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
