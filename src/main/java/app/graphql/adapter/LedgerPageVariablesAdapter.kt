package app.graphql.adapter

import M4.C_2
import M4.b_2
import Q4.g_2
import app.account.models.GetLedgerInvoicesQuery

object LedgerPageVariablesAdapter {
    /**
     * All four variables are always written in this order; first uses b_2.b, while both numbers
     * use b_2.a.
     */
    fun writeVariables(
        writer: g_2,
        value: GetLedgerInvoicesQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("accountNumber")
        b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("ledgerNumber")
        b_2.a.a(writer, customScalarAdapters, value.ledgerNumber)
        writer.N("first")
        b_2.b.a(writer, customScalarAdapters, value.first)
        writer.N("cursor")
        b_2.i.a(writer, customScalarAdapters, value.cursor)
    }
}
