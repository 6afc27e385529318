/*
 * Converts a BillingInput edge between JSON and Edge; the edge's only field, node, may be null and
 * is handled by TransactionAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.BillingInput.Edge
import app.account.models.BillingInput.Node
import app.account.models.node

object EdgeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object so that TransactionAdapter can call
                // reader.rewind() and read the same object more than once.
                0 -> node = TransactionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Edge
    ) {
        // The same buffered wrapper is used for writing, so the node's own and merged fragment
        // fields land inside one JSON object.
        writer.name("node")
        TransactionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
