/*
 * Builds the gas-specific part of an agreement node. It takes only __typename from the object that
 * AgreementAdapter rewinds when the node's type matches the gas type.
 */
package adapters3

import app.agreements.GetAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GasAgreementTypeAdapter : Adapter<GetAgreementsForMeterQuery.OnGasSpecificAgreementType> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAgreementsForMeterQuery.OnGasSpecificAgreementType {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the optional fields of the document adapters, __typename is required here, and a
        // missing key throws through missingField.
        return GetAgreementsForMeterQuery.OnGasSpecificAgreementType(
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAgreementsForMeterQuery.OnGasSpecificAgreementType
    ) {
        // Neither beginObject nor a name for the part itself is written, so __typename lands in
        // the agreement node's object that AgreementAdapter is writing.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
