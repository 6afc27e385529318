/*
 * Reads and writes the top-level data of MetersForPropertyQuery, which holds just the property
 * field, and passes that field to PropertyDetailsAdapter. From there the chain runs to the malo
 * adapters and then to the meter adapters.
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapter for the MetersForPropertyQuery response data
 */
object PropertyResponseAdapter : Adapter<MetersForPropertyQuery.MetersForPropertyData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.MetersForPropertyData {
        var property: MetersForPropertyQuery.Property? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or absent property leaves property null; any other value is read as
                // an object through obj().
                0 -> property = PropertyDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.MetersForPropertyData(property = property)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.MetersForPropertyData) {
        // Writes property as JSON null when it is absent.
        writer.name("property")
        PropertyDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }

    private val RESPONSE_NAMES = listOf("property")
}
