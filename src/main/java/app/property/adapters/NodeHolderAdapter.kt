/*
 * Converts one edge of the measurements connection, typed Edge, whose optional node is handed to
 * MeasurementValueAdapter.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.zallaria.GetZallaRiaQuery.Edge
import app.zallaria.GetZallaRiaQuery.Node

object NodeHolderAdapter: Adapter<Edge> {
  private val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object before MeasurementValueAdapter reads it, which lets
        // that adapter rewind and read the interval fields a second time; nullable() turns a JSON
        // null node into a null Edge.node.
        0 -> node = MeasurementValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Edge(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Edge
  ) {
      writer.name("node")
      MeasurementValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
