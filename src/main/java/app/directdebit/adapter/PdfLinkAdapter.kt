/*
 * Converts the terms PDF link object between JSON and its model, and DirectDebitResponseAdapter
 * nests it. fromJson collects url and expiresAt in whatever order their names match, then builds
 * the model once no listed name matches. toJson writes both back in list order.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the terms PDF link; both fields are nullable strings. */
object PdfLinkAdapter : Adapter<VerifyBankDetailsMutation.DirectDebitTermsPdf> {
    /**
     * These indices drive the when branches: 0 is url and 1 is expiresAt.
     */
    private val RESPONSE_NAMES = listOf("url", "expiresAt")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VerifyBankDetailsMutation.DirectDebitTermsPdf {
        var url: String? = null
        var expiresAt: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // expiresAt is kept as raw text, and no date parsing happens here.
                1 -> expiresAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absent fields stay null rather than causing a failure.
        return VerifyBankDetailsMutation.DirectDebitTermsPdf(url = url, expiresAt = expiresAt)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyBankDetailsMutation.DirectDebitTermsPdf,
    ) {
        // Both keys are always written, whether or not their values are null.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("expiresAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    }
}
