/*
 * Reads and writes the PlanData root of GetPlanDetailsQuery, whose only field, property, is handed
 * to MeterPointsAdapter wrapped in obj() and nullable(). There is no missingField check, so an
 * absent property key and an explicit null both give PlanData(null).
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetPlanDetailsQuery.PlanData
import app.electricity.query.GetPlanDetailsQuery.PlanProperty

internal object ProductResponseAdapter : Adapter<PlanData> {
    private val RESPONSE_NAMES = listOf("property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanData {
        var property: PlanProperty? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the object around the nested fields, and nullable() turns a JSON
                // null into a null property.
                0 -> property = MeterPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlanData(property)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlanData) {
        writer.name("property")
        MeterPointsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }
}
