/*
 * Converts the directDebitInstructions object, whose single edges array is read element by element
 * through EdgeWrapperAdapter. Null elements are accepted on read and dropped before the result is
 * built.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetTalleTecInstructionsQuery

object EdgesWrapperAdapter : Adapter<GetTalleTecInstructionsQuery.DirectDebitInstructions> {
    private val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTalleTecInstructionsQuery.DirectDebitInstructions {
        var _edges: List<GetTalleTecInstructionsQuery.Edge?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Each list element goes through EdgeWrapperAdapter inside three wrappers, matching
                // the writer below.
                0 -> _edges = (EdgeWrapperAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges itself is required: a missing key makes missingField throw, while an array such as
        // [edge, null] passes filterNotNull and yields a one-edge list.
        return GetTalleTecInstructionsQuery.DirectDebitInstructions(
            _edges?.filterNotNull() ?: missingField(reader, "edges")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTalleTecInstructionsQuery.DirectDebitInstructions,
    ) {
        // value.edges holds no nulls, so the nullable() element wrapper only matters when reading,
        // and the written array has one object per edge.
        writer.name("edges")
        (EdgeWrapperAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
