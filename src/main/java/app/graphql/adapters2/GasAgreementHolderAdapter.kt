/*
 * Reads and writes the top-level Data of GetWelvaRiaForGasBrisaTecQuery, whose only field,
 * gasAgreement, may be null. The nested union is delegated to AgreementUnionAdapter2, wrapped as a
 * nullable object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery.Data
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery.GasAgreement
import app.graphql.api.Adapters

object GasAgreementHolderAdapter : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("gasAgreement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var gasAgreement: GasAgreement? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The wrapped union adapter calls rewind on the reader while parsing, and the obj
                // wrapper is given true here. An absent key leaves gasAgreement null.
                0 -> gasAgreement = Adapters.nullable(Adapters.obj(AgreementUnionAdapter2, true)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(gasAgreement)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("gasAgreement")
        Adapters.nullable(Adapters.obj(AgreementUnionAdapter2, true)).toJson(writer, customScalarAdapters, value.gasAgreement)
    }
}
