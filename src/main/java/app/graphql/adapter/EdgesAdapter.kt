/*
 * Converts GetBillQuery.Attachments, a wrapper around a list of edges, to and from JSON,
 * delegating each element to NodeAdapter.
 */
package app.graphql.adapter

import app.account.models.GetBillQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgesAdapter : Adapter<GetBillQuery.Attachments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillQuery.Attachments {
        var edges: List<GetBillQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // list() reads a JSON array; nullable() inside it accepts null elements, which is
                // why the local has type List<Edge?>.
                0 -> edges = NodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBillQuery.Attachments(
            edges = (edges ?: missingField(reader, "edges")).filterNotNull()
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetBillQuery.Attachments,
    ) {
        writer.name("edges")
        NodeAdapter.obj().nullable().list().toJson(writer,
            customScalarAdapters, value.edges)
    }

    private val responseNames: List<String> = listOf(
        "edges"
    )
}
