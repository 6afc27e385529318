/*
 * Converts one edge of the gas meter register readings between JSON and the Edge model, which
 * holds a single optional node parsed by ReadingAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasMeterRegistersQuery

object EdgeNodeAdapter : Adapter<GetGasMeterRegistersQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.Edge {
        var node: GetGasMeterRegistersQuery.Node? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() handles the node's braces and nullable() turns a JSON null into null, so an
            // absent node and a null node both give Edge(null) with no error.
            node = ReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetGasMeterRegistersQuery.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.Edge) {
        writer.name("node")
        ReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
