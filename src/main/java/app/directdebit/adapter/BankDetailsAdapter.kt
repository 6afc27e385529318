package app.directdebit.adapter

import M4.C_2
import M4.a
import M4.a_2
import M4.b
import M4.i
import Q4.f_2
import Q4.g_2
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the bank details check; all fields are nullable. */
object BankDetailsAdapter : a_2<VerifyBankDetailsMutation.ValidateBankDetails> {
    /**
     * Order must match the when branches: 0 bankName, 1 bic, 2 availableDebitSchemes.
     */
    private val RESPONSE_NAMES = listOf("bankName", "bic", "availableDebitSchemes")

    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): VerifyBankDetailsMutation.ValidateBankDetails {
        var bankName: String? = null
        var bic: String? = null
        // Null here can mean the field never appeared; an empty list is a distinct value and is
        // kept as read.
        var availableDebitSchemes: List<String?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> bankName = i.b(reader, customScalarAdapters)
                1 -> bic = i.b(reader, customScalarAdapters)
                // Nullable list of nullable strings
                2 -> availableDebitSchemes = i.a().b().b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three may be null, so a response with none of these fields still builds a result.
        return VerifyBankDetailsMutation.ValidateBankDetails(
            bankName = bankName,
            bic = bic,
            availableDebitSchemes = availableDebitSchemes,
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: VerifyBankDetailsMutation.ValidateBankDetails,
    ) {
        writer.N("bankName")
        i.a(writer, customScalarAdapters, value.bankName)
        writer.N("bic")
        i.a(writer, customScalarAdapters, value.bic)
        // Written last, in the same order as RESPONSE_NAMES.
        writer.N("availableDebitSchemes")
        i.a().b().a(writer, customScalarAdapters, value.availableDebitSchemes)
    }
}
