package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery

/**
 * This writes only the agreementId key. withDefaultValues does not change the output.
 */
public object AgreementInputWriter {
    public fun writeAgreementId(
        writer: Q4.g_2,
        `value`: GetWelvaRiaForGasBrisaTecQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("agreementId")
        M4.b_2.a.a(writer, customScalarAdapters, value.agreementId)
    }
}
