/*
 * Reads and writes one edge of the electricity meter readings in
 * RecentElectricityMeterReadingsQuery. Its only field, node, is handed to
 * NotificationReceiptAdapter as a nested, nullable object. EdgesAdapter uses this adapter for
 * every element of its edges array.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.RecentElectricityMeterReadingsQuery

object EdgeNodeAdapter : Adapter<RecentElectricityMeterReadingsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentElectricityMeterReadingsQuery.Edge {
        var node: RecentElectricityMeterReadingsQuery.Node? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // obj() makes NotificationReceiptAdapter parse the nested JSON object, and
                // nullable() turns a JSON null node into null instead of an error.
                0 ->
                    node =
                        NotificationReceiptAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so an edge with no node key gives Edge(node = null), the
        // same result as an explicit null.
        return RecentElectricityMeterReadingsQuery.Edge(node = node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentElectricityMeterReadingsQuery.Edge,
    ) {
        // The node key is always written, as JSON null when value.node is null.
        writer.name("node")
        NotificationReceiptAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
