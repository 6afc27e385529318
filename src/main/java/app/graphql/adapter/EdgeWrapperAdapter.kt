/*
 * Handles one edge of the directDebitInstructions list, an object with a single optional node that
 * AccountAdapter converts.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetTalleTecInstructionsQuery

object EdgeWrapperAdapter : Adapter<GetTalleTecInstructionsQuery.Edge> {
    private val RESPONSE_NAMES = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTalleTecInstructionsQuery.Edge {
        var _node: GetTalleTecInstructionsQuery.Node? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // node is nullable, so both a JSON null and an absent node key give an Edge whose
                // node is null rather than an error.
                0 -> _node = AccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTalleTecInstructionsQuery.Edge(
            _node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTalleTecInstructionsQuery.Edge,
    ) {
        // The node key is written even when the node is null, producing "node": null.
        writer.name("node")
        AccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
