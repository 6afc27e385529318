package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery

object AccountNumberInputAdapter {
    /**
     * Writes only accountNumber, whatever withDefaultValues is.
     */
    fun writeVariables(writer: Q4.g_2, value: GetAccountPaymentInstructionsQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    }
}
