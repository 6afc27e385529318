/*
 * Top-level data adapter for the property meters query, reading and writing only the property
 * field. The nested object goes through SupplyPointsAdapter, wrapped by obj() to open and close
 * its braces and by nullable() so a JSON null maps to a null property and back.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetMetersForPropertyQuery

object PropertyDataAdapter : Adapter<GetMetersForPropertyQuery.Data> {
    private val RESPONSE_NAMES = listOf("property")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.Data {
        var property: GetMetersForPropertyQuery.Property? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> property = SupplyPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without property yields Data with a null property, because no required-field
        // check is made for it.
        return GetMetersForPropertyQuery.Data(property)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyQuery.Data) {
        writer.name("property")
        SupplyPointsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }
}
