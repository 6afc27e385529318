/*
 * Reads and writes one edge of the bills connection, which has only an optional node parsed by
 * BillDataAdapter. A null or absent node leaves the edge's node null rather than failing, and
 * toJson always writes the node key.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Edge
object BillEdgeAdapter : Adapter<GetBillingHistoryQuery.Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetBillingHistoryQuery.Edge {
        var node: GetBillingHistoryQuery.Node? = null

        while (true) {
            val index = reader.selectName(listOf("node"))
            when (index) {
                -1 -> break
                // obj() opens the node's JSON object before BillDataAdapter reads its fields,
                // while nullable() returns null for a JSON null without calling it.
                0 -> node = BillDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBillingHistoryQuery.Edge(node = node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetBillingHistoryQuery.Edge,
    ) {
        writer.name("node")
        BillDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
