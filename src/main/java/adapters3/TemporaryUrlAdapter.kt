/*
 * Maps the agreement certificate entry of GetLegalDocumentsQuery, an object with one optional
 * temporaryUrl string, in both directions. AgreementDocumentsAdapter uses it for the
 * agreementCertificate key.
 */
package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TemporaryUrlAdapter : Adapter<GetLegalDocumentsQuery.AgreementCertificate> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "temporaryUrl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLegalDocumentsQuery.AgreementCertificate {
        var temporaryUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A JSON null and an absent key both give temporaryUrl = null.
                0 -> temporaryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLegalDocumentsQuery.AgreementCertificate(
            temporaryUrl = temporaryUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegalDocumentsQuery.AgreementCertificate
    ) {
        // Writes only the field. The surrounding object and the agreementCertificate name come
        // from the caller.
        writer.name("temporaryUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.temporaryUrl)
    }
}
