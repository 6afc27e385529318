/*
 * Reads and writes the OnElectricityAgreementType branch of GetWelvaRiaForGasBrisaTecQuery, which
 * carries only a nullable integer id. fromJson loops until selectName gives an index other than 0,
 * and toJson writes the one id name.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableIntAdapter
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object IdAdapter : Adapter<GetWelvaRiaForGasBrisaTecQuery.OnElectricityAgreementType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetWelvaRiaForGasBrisaTecQuery.OnElectricityAgreementType {
        var id: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter maps a JSON null to null, and if id never appears, the local
                // keeps its initial null, so both cases give the same result.
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWelvaRiaForGasBrisaTecQuery.OnElectricityAgreementType(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWelvaRiaForGasBrisaTecQuery.OnElectricityAgreementType,
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
