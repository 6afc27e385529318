/*
 * Converts one GetLedgerStatementsQuery.Edge, whose single node field is handed to
 * ServicePeriodAdapter as a nested object.
 */
package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter : Adapter<GetLedgerStatementsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerStatementsQuery.Edge {
        var node: GetLedgerStatementsQuery.Node? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() outside obj() lets an edge carry node: null; a missing node key gives
                // the same null result, as nothing here requires it.
                0 -> node = ServicePeriodAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerStatementsQuery.Edge(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetLedgerStatementsQuery.Edge,
    ) {
        // The node key is always written, as JSON null when value.node is null, so the output
        // always has exactly one key.
        writer.name("node")
        ServicePeriodAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.node)
    }

    private val responseNames: List<String> = listOf(
        "node"
    )
}
