/*
 * Converts the energy supply rate of GetWelvaRiaForBrisaTecQuery. It pairs an optional standing
 * rate, handled by StandingRateAdapter, with optional consumption rates, handled by
 * ContractListEdgesAdapter. Either part can be missing or null without error, but when
 * standingRate is present as an object, StandingRateAdapter still requires its own three fields.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetWelvaRiaForBrisaTecQuery

object SupplyRateAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.EnergySupplyRate> {
    private val FIELD_NAMES = listOf("standingRate", "consumptionRates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.EnergySupplyRate {
        var standingRate: GetWelvaRiaForBrisaTecQuery.StandingRate? = null
        var consumptionRates: GetWelvaRiaForBrisaTecQuery.ConsumptionRates? = null
        loop@while(true) {
            // Indexes 0 and 1 follow the order of FIELD_NAMES, so standingRate goes to
            // StandingRateAdapter and consumptionRates to ContractListEdgesAdapter; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> standingRate = StandingRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> consumptionRates = ContractListEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForBrisaTecQuery.EnergySupplyRate(
            standingRate = standingRate, 
            consumptionRates = consumptionRates
        )
    }

    /**
     * Both keys are written on every call, in FIELD_NAMES order, with JSON null for an absent
     * part.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.EnergySupplyRate) {
        writer.name("standingRate")
        StandingRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.standingRate)

        writer.name("consumptionRates")
        ContractListEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.consumptionRates)
    }
}
