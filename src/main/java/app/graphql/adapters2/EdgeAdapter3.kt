/*
 * Converts one edge of the gas readings connection between JSON and GetGasReadingsQuery.Edge.
 * fromJson matches names against RESPONSE_NAMES in whatever order they arrive, fills the node and
 * cursor locals, and then builds the edge; toJson writes the two names back in list order. The
 * node goes through RegisterReadingAdapter, wrapped for objects and nulls, while cursor is a
 * required string.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetGasReadingsQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object EdgeAdapter3 : Adapter<GetGasReadingsQuery.Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGasReadingsQuery.Edge {
        var node: GetGasReadingsQuery.Node? = null
        var cursor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = RegisterReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null node is allowed, but if no cursor was read, missingField throws, so an edge is
        // never built without a cursor.
        return GetGasReadingsQuery.Edge(
            node = node,
            cursor = cursor ?: missingField(reader, "cursor"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGasReadingsQuery.Edge,
    ) {
        writer.name("node")
        RegisterReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }

    private val RESPONSE_NAMES = listOf("node", "cursor")
}
