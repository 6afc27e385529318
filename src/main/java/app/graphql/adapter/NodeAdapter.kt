/*
 * Converts a GetBillQuery edge between JSON and Edge. Its only field, node, may be null and is
 * read and written by TemporaryUrlAdapter inside a JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetBillQuery.Edge
import app.account.models.GetBillQuery.Node

object NodeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the node's JSON object around TemporaryUrlAdapter, and
                // nullable() lets the node be JSON null.
                0 -> node = TemporaryUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "node" key gives an Edge with a null node.
        return Edge(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Edge
    ) {
        writer.name("node")
        TemporaryUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
