/*
 * Converts an agreement node of GetWelvaRiaForBrisaTecQuery, which carries only an optional
 * energySupplyRate object that SupplyRateAdapter reads and writes. SupplyNodeAdapter calls it for
 * the node of each agreement edge, so data flows from edge to node to supply rate, and then to the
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

object EnergySupplyRateAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.AgreementNode> {
    private val FIELD_NAMES = listOf("energySupplyRate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.AgreementNode {
        var energySupplyRate: GetWelvaRiaForBrisaTecQuery.EnergySupplyRate? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A missing key and an explicit JSON null both leave energySupplyRate null, and no
                // missingField check follows, so neither case fails the parse.
                0 -> energySupplyRate = SupplyRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForBrisaTecQuery.AgreementNode(
            energySupplyRate = energySupplyRate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.AgreementNode) {
        writer.name("energySupplyRate")
        SupplyRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.energySupplyRate)
    }
}
