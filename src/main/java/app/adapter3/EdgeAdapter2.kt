/*
 * Converts the Edge element of GasRegisters to and from JSON. fromJson reads the one "node" field
 * through ReadingAdapter, wrapped by obj() for an object value and by nullable() for a JSON null.
 * toJson writes it back under the same name.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.adapter3.GasRegisters.Edge
import app.adapter3.GasRegisters.Node

object EdgeAdapter2 : Adapter<Edge> {
  private val RESPONSE_NAMES = listOf(
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null

    // Any selectName result other than 0 ends the loop, so an Edge with no "node" key is built
    // with a null node rather than failing.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          node = ReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }

    return Edge(
      node = node,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge,
  ) {
    writer.name("node")
    ReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
