/*
 * Maps the top-level data of the meters-for-property query, whose only field is an optional
 * property object handed to PropertyFieldsAdapter.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetMetersForPropertyQuery

object PropertyAdapter : Adapter<GetMetersForPropertyQuery.Data> {
    private val RESPONSE_NAMES = listOf("property")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.Data {
        var property: GetMetersForPropertyQuery.Property? = null
        // Loops only while the next name is property; if it never appears, Data gets a null
        // property.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj wraps the fields adapter in object begin and end, and nullable lets a JSON null
            // through as null.
            property = PropertyFieldsAdapter.obj().nullable()
                .fromJson(reader, customScalarAdapters)
        }
        return GetMetersForPropertyQuery.Data(property)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.Data
    ) {
        writer.name("property")
        PropertyFieldsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.property)
    }
}
