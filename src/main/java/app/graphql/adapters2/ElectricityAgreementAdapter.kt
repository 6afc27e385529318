/*
 * Converts the data object of the electricity agreement query, which holds one nullable
 * electricityAgreement field parsed by AgreementUnionAdapter. Reading stops at the first name that
 * is not electricityAgreement, and an absent key leaves the field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery

public object ElectricityAgreementAdapter : Adapter<GetWelvaRiaForElectricityBrisaTecQuery.Data> {
    private val RESPONSE_NAMES = listOf("electricityAgreement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForElectricityBrisaTecQuery.Data {
        var electricityAgreement: GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole object before handing it to AgreementUnionAdapter,
                // so that adapter can read the object more than once.
                0 -> electricityAgreement = AgreementUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForElectricityBrisaTecQuery.Data(
            electricityAgreement = electricityAgreement
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForElectricityBrisaTecQuery.Data) {
        writer.name("electricityAgreement")
        // Writing uses the same wrapped adapter, and a null agreement is written as JSON null.
        AgreementUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.electricityAgreement)
    }
}
