package app.directdebit.adapter

import M4.C_2
import M4.a_2
import M4.i
import Q4.f_2
import Q4.g_2
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the terms PDF link; both fields are nullable strings. */
object PdfLinkAdapter : a_2<VerifyBankDetailsMutation.DirectDebitTermsPdf> {
    /**
     * Index 0 reads url and 1 reads expiresAt; any other result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("url", "expiresAt")

    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): VerifyBankDetailsMutation.DirectDebitTermsPdf {
        var url: String? = null
        var expiresAt: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> url = i.b(reader, customScalarAdapters)
                1 -> expiresAt = i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an object with no known fields yields both values null;
        // expiresAt stays a plain string.
        return VerifyBankDetailsMutation.DirectDebitTermsPdf(url = url, expiresAt = expiresAt)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: VerifyBankDetailsMutation.DirectDebitTermsPdf,
    ) {
        writer.N("url")
        i.a(writer, customScalarAdapters, value.url)
        writer.N("expiresAt")
        i.a(writer, customScalarAdapters, value.expiresAt)
    }
}
