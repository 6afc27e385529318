package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery

// Writes the accountNumber and cursor variables of GetTransactionHistoryQuery
object CursorInputAdapter {
    /**
     * Always writes both keys in the same order, accountNumber then cursor.
     */
    fun writeVariables(writer: Q4.g_2, value: GetTransactionHistoryQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("cursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.cursor)
    }
}
