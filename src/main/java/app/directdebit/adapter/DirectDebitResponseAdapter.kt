package app.directdebit.adapter

import M4.C_2
import M4.a_2
import M4.b
import M4.c
import Q4.f_2
import Q4.g_2
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the bank details check and the terms PDF link; both may be null. */
object DirectDebitResponseAdapter : a_2<VerifyBankDetailsMutation.VerifyBankDetailsData> {
    /**
     * Positions must line up with the when branches in b; reordering this list swaps which adapter
     * reads which field.
     */
    private val RESPONSE_NAMES = listOf("validateBankDetails", "getDirectDebitTermsAndConditionsPdf")

    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): VerifyBankDetailsMutation.VerifyBankDetailsData {
        // Fields missing from the response stay null, and the result is still built because both
        // properties accept null.
        var validateBankDetails: VerifyBankDetailsMutation.ValidateBankDetails? = null
        var directDebitTermsPdf: VerifyBankDetailsMutation.DirectDebitTermsPdf? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> validateBankDetails = BankDetailsAdapter.c().b().b(reader, customScalarAdapters)
                1 -> directDebitTermsPdf = PdfLinkAdapter.c().b().b(reader, customScalarAdapters)
                else -> break
            }
        }
        return VerifyBankDetailsMutation.VerifyBankDetailsData(
            validateBankDetails = validateBankDetails,
            directDebitTermsPdf = directDebitTermsPdf,
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: VerifyBankDetailsMutation.VerifyBankDetailsData,
    ) {
        // Keys are the response field names, so directDebitTermsPdf is written under
        // getDirectDebitTermsAndConditionsPdf.
        writer.N("validateBankDetails")
        BankDetailsAdapter.c().b().a(writer, customScalarAdapters, value.validateBankDetails)
        writer.N("getDirectDebitTermsAndConditionsPdf")
        PdfLinkAdapter.c().b().a(writer, customScalarAdapters, value.directDebitTermsPdf)
    }
}
