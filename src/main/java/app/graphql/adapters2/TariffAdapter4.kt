/*
 * Reads and writes the OnGasAgreementType branch of GetWelvaRiaForGasBrisaTecQuery, whose only
 * field is tariff. ChargeRatesAdapter handles the tariff object itself, wrapped with obj to supply
 * the braces and with nullable to allow a JSON null.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TariffAdapter4 : Adapter<GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType {
        var tariff: GetWelvaRiaForGasBrisaTecQuery.Tariff? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tariff =
                    ChargeRatesAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        // A missing or null tariff gives an OnGasAgreementType with tariff set to null, and toJson
        // then writes tariff as a null value.
        return GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType(
            tariff = tariff,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType,
    ) {
        writer.name("tariff")
        ChargeRatesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tariff)
    }

    private val RESPONSE_NAMES = listOf("tariff")
}
