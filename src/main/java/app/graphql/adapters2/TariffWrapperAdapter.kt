/*
 * Reads and writes the electricity agreement branch of the electricity agreement query, which
 * holds one optional tariff object decoded by TariffAdapter3. The tariff goes through nullable and
 * obj with the true flag, the same combination on both sides so the written form can be read back.
 * A missing tariff name leaves tariff null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnElectricityAgreementType
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.Tariff
import app.graphql.GraphQl

object TariffWrapperAdapter : Adapter<OnElectricityAgreementType> {
    private val RESPONSE_NAMES = listOf("tariff")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElectricityAgreementType {
        var tariff: Tariff? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tariff = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TariffAdapter3, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnElectricityAgreementType(
                tariff = tariff
        )
    }

    /**
     * Writes the tariff name unconditionally, followed by null when there is no tariff.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElectricityAgreementType) {
        writer.name("tariff")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TariffAdapter3, true)).toJson(writer, customScalarAdapters, value.tariff)
    }
}
