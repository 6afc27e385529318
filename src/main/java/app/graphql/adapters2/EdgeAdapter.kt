/*
 * Converts one edge of the readings connection, made of a nullable node object read through
 * RangeAdapter and a required cursor string; ConnectionAdapter2 applies it to each element of the
 * edges array.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetSmartElectricityReadingsQuery

object EdgeAdapter: Adapter<GetSmartElectricityReadingsQuery.Edge> {
    private val FIELD_NAMES = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Edge {
        var node: GetSmartElectricityReadingsQuery.Node? = null
        var cursor: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // node may be null or absent and reaches Edge unchecked, while cursor is the only
                // field that fails through missingField.
                0 -> node = RangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (cursor == null) {
            missingField(reader, "cursor")
        }
        return GetSmartElectricityReadingsQuery.Edge(node, cursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Edge) {
        writer.name("node")
        // node goes through the same nullable wrapper, so a null node is written as an explicit
        // JSON null before the cursor.
        RangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }

}
