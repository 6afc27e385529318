/*
 * Converts one element of the lastReading edges list between JSON and Edge. Its only field, node,
 * goes to NodeAdapter, wrapped in obj() to handle the object braces and in nullable() so that a
 * JSON null or an absent key yields a null node.
 */
package app.adapter3

import app.adapter3.ElectricityRegisters.Edge
import app.adapter3.ElectricityRegisters.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            // Keys may arrive in any order, and a repeated node key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
