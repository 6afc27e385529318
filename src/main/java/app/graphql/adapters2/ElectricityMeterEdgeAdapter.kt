/*
 * Converts one edge of the electricity readings connection: an optional node read by
 * ReadRegistersAdapter plus a required string cursor. fromJson fills both from keys in any order
 * until selectName returns -1 and then builds the Edge. toJson writes node first and cursor
 * second.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GetElectricityReadingsQuery
import app.graphql.api.Adapters

object ElectricityMeterEdgeAdapter : Adapter<GetElectricityReadingsQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityReadingsQuery.Edge {
        var _node: GetElectricityReadingsQuery.Node? = null
        var _cursor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The node is wrapped as nullable, so a JSON null here leaves the edge without a
                // node instead of failing.
                0    -> _node = Adapters.nullable(Adapters.obj(ReadRegistersAdapter)).fromJson(reader, customScalarAdapters)
                1    -> _cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The two fields are treated differently: a missing node gives an Edge with node = null,
        // while a missing cursor makes missingField throw. So {"node": null, "cursor": "c1"}
        // parses, and an object with only a node does not.
        return GetElectricityReadingsQuery.Edge(node = _node, cursor = _cursor
            ?: missingField(reader, "cursor"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityReadingsQuery.Edge) {
        writer.name("node")
        Adapters.nullable(Adapters.obj(ReadRegistersAdapter)).toJson(writer, customScalarAdapters, value.node)

        writer.name("cursor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
