/*
 * Reads and writes the proof-of-residence entry of GetLegalDocumentsQuery, an object with one
 * optional temporaryUrl string.
 */
package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProofOfResidenceAdapter : Adapter<GetLegalDocumentsQuery.ProofOfResidence> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "temporaryUrl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLegalDocumentsQuery.ProofOfResidence {
        // The local starts as null and keeps that value when the key never appears.
        var temporaryUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> temporaryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLegalDocumentsQuery.ProofOfResidence(
            temporaryUrl = temporaryUrl
        )
    }

    /**
     * AgreementDocumentsAdapter calls this after it has written the "proofOfResidence" name and,
     * through obj(), opened the object this key goes into.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegalDocumentsQuery.ProofOfResidence
    ) {
        writer.name("temporaryUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.temporaryUrl)
    }
}
