/*
 * Reads and writes the data root of GetMetersForPropertyQuery. Its single field, property, is
 * passed to PropertyMeterPointsAdapter2 through obj() and nullable(). This forms a chain: the
 * root, then the property, then each meter point through MeterPointIdsAdapter. No field is
 * required here, so a response without property decodes to GetMetersForPropertyData(null).
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetMetersForPropertyQuery.GetMetersForPropertyData
import app.electricity.query.GetMetersForPropertyQuery.MetersProperty

internal object PropertyResponseAdapter : Adapter<GetMetersForPropertyData> {
    private val RESPONSE_NAMES = listOf("property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyData {
        var property: MetersProperty? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps a JSON null to a null property instead of handing it to
                // PropertyMeterPointsAdapter2.
                0 -> property = PropertyMeterPointsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMetersForPropertyData(property)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyData) {
        writer.name("property")
        PropertyMeterPointsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }
}
