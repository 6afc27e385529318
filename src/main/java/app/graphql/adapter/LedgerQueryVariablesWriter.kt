package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery

/**
 * Writes the four ledger statement query variables, with each key written just before its value.
 */
object LedgerQueryVariablesWriter {
    fun writeVariables(
        writer: Q4.g_2,
        value: GetLedgerStatementsQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("ledgerNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.ledgerNumber)
        writer.N("first")
        M4.b_2.b.a(writer, customScalarAdapters, value.first)
        writer.N("cursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.cursor)
    }
}
