/*
 * Reads and writes the mutation's top-level data and hands each field to its own adapter:
 * BankDetailsAdapter for the check result and PdfLinkAdapter for the terms link. obj() makes those
 * adapters read and write a nested JSON object, and nullable() lets either field be JSON null.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the bank details check and the terms PDF link; both may be null. */
object DirectDebitResponseAdapter : Adapter<VerifyBankDetailsMutation.VerifyBankDetailsData> {
    /**
     * Indices in this list match fromJson's when branches, and toJson writes the same names in the
     * same order.
     */
    private val RESPONSE_NAMES = listOf("validateBankDetails", "getDirectDebitTermsAndConditionsPdf")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VerifyBankDetailsMutation.VerifyBankDetailsData {
        // Fields missing from the response leave these locals null, and the model accepts that.
        var validateBankDetails: VerifyBankDetailsMutation.ValidateBankDetails? = null
        var directDebitTermsPdf: VerifyBankDetailsMutation.DirectDebitTermsPdf? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> validateBankDetails = BankDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The value read for the second listed name is stored in this local and then
                // passed to the model as getDirectDebitTermsAndConditionsPdf.
                1 -> directDebitTermsPdf = PdfLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VerifyBankDetailsMutation.VerifyBankDetailsData(
            validateBankDetails = validateBankDetails,
            getDirectDebitTermsAndConditionsPdf = directDebitTermsPdf,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyBankDetailsMutation.VerifyBankDetailsData,
    ) {
        // Each field is written even when it is null, which gives an explicit JSON null.
        writer.name("validateBankDetails")
        BankDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.validateBankDetails)
        writer.name("getDirectDebitTermsAndConditionsPdf")
        PdfLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getDirectDebitTermsAndConditionsPdf)
    }
}
