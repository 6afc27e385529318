/*
 * Handles the top-level data of GetElectricityMeterRegistersQuery, which holds a single optional
 * property. The property object itself is read and written by MeterPointsNodeAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetElectricityMeterRegistersQuery

object PropertyAdapter4 : Adapter<GetElectricityMeterRegistersQuery.Data> {
    private val RESPONSE_FIELDS = listOf("property")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.Data {
        var property: GetElectricityMeterRegistersQuery.Property? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A null property, or no property field at all, gives Data with property null
                // instead of an error.
                0 -> property = nullable(notNull(MeterPointsNodeAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no required checks, parsing an empty object still succeeds.
        return GetElectricityMeterRegistersQuery.Data(
                property = property
        )
    }

    /**
     * toJson writes the property key even when its value is null, so the output always contains
     * it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.Data) {
        writer.name("property")
        nullable(notNull(MeterPointsNodeAdapter)).toJson(writer, customScalarAdapters, value.property)
    }
}
