/*
 * Top-level data adapter for GetMetersForPropertyQuery: it reads and writes the single property
 * key and hands the nested object to ElectricityPropertyAdapter, which parses the supply points
 * beneath it.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetMetersForPropertyQuery

object PropertyWrapperAdapter : Adapter<GetMetersForPropertyQuery.GetMetersForPropertyData> {
    private val RESPONSE_NAMES = listOf(
        "property"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.GetMetersForPropertyData {
        var property: GetMetersForPropertyQuery.GetMetersForPropertyProperty? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps a JSON null property to null, and obj() opens and closes the
                // nested object, so ElectricityPropertyAdapter deals only with its fields.
                0 -> property =
                    ElectricityPropertyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // property is null when the key was absent, since nothing at this level is required.
        return GetMetersForPropertyQuery.GetMetersForPropertyData(
            property = property
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.GetMetersForPropertyData
    ) {
        writer.name("property")
        ElectricityPropertyAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.property)
    }
}
