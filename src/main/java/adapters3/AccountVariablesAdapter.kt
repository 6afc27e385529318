package adapters3

import app.agreements.GetProductCodeForAgreementQuery

object AccountVariablesAdapter {
  /**
   * Writes three variables in a fixed order; now uses a different adapter from the two strings.
   */
  fun writeVariables(writer: Q4.g_2, value: GetProductCodeForAgreementQuery, customScalarAdapters: M4.C_2, withDefaultValues : Boolean) {
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)

    writer.N("agreementId")
    M4.b_2.a.a(writer, customScalarAdapters, value.agreementId)

    writer.N("now")
    J4.a_2.a.a(writer, customScalarAdapters, value.now)
  }
}
