/*
 * Converts the readings connection of a meter register between JSON and the Readings model, whose
 * edges list is required while each of its elements may be null; elements go through
 * EdgeNodeAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasMeterRegistersQuery

object EdgesAdapter : Adapter<GetGasMeterRegistersQuery.Readings> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.Readings {
        var edges: List<GetGasMeterRegistersQuery.Edge?>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // list() reads a JSON array, and each entry is wrapped in obj() and nullable(), so
            // [null, {...}] yields a two-element list whose first element is null.
            edges = (EdgeNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        }
        var checkedEdges = edges
        // The list itself is required, so an absent edges key throws through missingField, while
        // an empty array gives an empty list.
        if (checkedEdges == null) missingField(reader, "edges")
        return GetGasMeterRegistersQuery.Readings(checkedEdges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.Readings) {
        writer.name("edges")
        (EdgeNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
