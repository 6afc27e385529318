/*
 * Builds the electricity-specific part of an agreement node from the JSON object that
 * AgreementAdapter has already read once and rewound. It takes only __typename from that object.
 * Its toJson adds __typename to the object AgreementAdapter is writing rather than opening a new
 * one.
 */
package adapters3

import app.agreements.GetAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ElectricityAgreementTypeAdapter : Adapter<GetAgreementsForMeterQuery.OnElectricitySpecificAgreementType> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAgreementsForMeterQuery.OnElectricitySpecificAgreementType {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When AgreementAdapter calls this adapter, it has already checked that __typename exists.
        // missingField matters only when the object reaches here without that key.
        return GetAgreementsForMeterQuery.OnElectricitySpecificAgreementType(
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAgreementsForMeterQuery.OnElectricitySpecificAgreementType
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
