/*
 * Maps the terms-and-conditions document entry of GetLegalDocumentsQuery, an object with one
 * optional documentUrl string, in both directions.
 */
package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FraTermsDocumentAdapter : Adapter<GetLegalDocumentsQuery.FraTermsAndConditionsForProduct> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "documentUrl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLegalDocumentsQuery.FraTermsAndConditionsForProduct {
        var documentUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // NullableStringAdapter accepts a JSON null, so {"documentUrl": null} and {} both
                // give documentUrl = null rather than an error.
                0 -> documentUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLegalDocumentsQuery.FraTermsAndConditionsForProduct(
            documentUrl = documentUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegalDocumentsQuery.FraTermsAndConditionsForProduct
    ) {
        // A null documentUrl is written as an explicit JSON null, so toJson always produces the
        // documentUrl key.
        writer.name("documentUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.documentUrl)
    }
}
