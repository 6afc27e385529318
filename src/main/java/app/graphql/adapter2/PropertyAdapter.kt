/*
 * Reads and writes the query's top-level Data, which holds one nullable property field. The nested
 * object is handled by EstimatedAnnualConsumptionPropertyAdapter, wrapped with obj() so that the
 * object is opened and closed around it and with nullable() so that a JSON null becomes a null
 * property.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.MaloDetailsAdapter as EstimatedAnnualConsumptionPropertyAdapter

object PropertyAdapter : Adapter<GetEstimatedAnnualConsumptionQuery.Data> {

    private val RESPONSE_NAMES = listOf("property")

    /**
     * If "property" never appears, property stays null and Data(null) is returned without an
     * error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEstimatedAnnualConsumptionQuery.Data {
        var property: GetEstimatedAnnualConsumptionQuery.Property? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers are built again on each call; the same obj().nullable() chain in
                // toJson keeps reading and writing symmetric.
                0 -> property = EstimatedAnnualConsumptionPropertyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetEstimatedAnnualConsumptionQuery.Data(property)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEstimatedAnnualConsumptionQuery.Data) {
        writer.name("property")
        EstimatedAnnualConsumptionPropertyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }
}
