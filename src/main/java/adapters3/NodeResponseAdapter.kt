/*
 * Converts one consumption edge of GetWelvaRiaForBrisaTecQuery, whose only field, node, is an
 * optional consumption rate that TariffRateAdapter handles in both directions.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetWelvaRiaForBrisaTecQuery

object NodeResponseAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.ConsumptionEdge> {
    private val FIELD_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.ConsumptionEdge {
        var node: GetWelvaRiaForBrisaTecQuery.ConsumptionRate? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() lets a JSON null node through as null, so the required-field checks
                // in TariffRateAdapter only run when a node object is present.
                0 -> node = TariffRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForBrisaTecQuery.ConsumptionEdge(
            node = node
        )
    }

    /**
     * The node key is written on every call, as JSON null when value.node is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.ConsumptionEdge) {
        writer.name("node")
        TariffRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
