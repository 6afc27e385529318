/*
 * Converts one agreement edge of GetWelvaRiaForBrisaTecQuery, whose optional node
 * EnergySupplyRateAdapter reads and writes. The node it yields leads on to the supply rate and its
 * standing and consumption rates.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetWelvaRiaForBrisaTecQuery

object SupplyNodeAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.AgreementEdge> {
    private val FIELD_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.AgreementEdge {
        var node: GetWelvaRiaForBrisaTecQuery.AgreementNode? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A missing or null node leaves node null without error, since no missingField
                // check follows.
                0 -> node = EnergySupplyRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForBrisaTecQuery.AgreementEdge(
            node = node
        )
    }

    /**
     * The node key is written even when value.node is null, as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.AgreementEdge) {
        writer.name("node")
        EnergySupplyRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
