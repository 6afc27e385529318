package app.api.adapters

import app.electricity.query.GetWelvaRiaForAgreementIdQuery

object AgreementInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: Q4.g_2,
    value: GetWelvaRiaForAgreementIdQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    // Keys are written in this fixed order: accountNumber, then agreementId, both through the same
    // adapter.
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    writer.N("agreementId")
    M4.b_2.a.a(writer, customScalarAdapters, value.agreementId)
  }
}
