package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetLedgerInvoicesQuery

object LedgerSummaryAdapter : a_2<GetLedgerInvoicesQuery.Ledger> {
    /**
     * Order matters: c3 returns a position in this list, and the when branches below map 0, 1 and
     * 2 to these names.
     */
    private val RESPONSE_NAMES = listOf(
        "number",
        "invoices",
        "__typename",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetLedgerInvoicesQuery.Ledger {
        var _number: String? = null
        var _invoices: GetLedgerInvoicesQuery.Invoices? = null
        var __typename: String? = null
        // The loop runs until c3 gives a position with no branch, then breaks; if a field is read
        // twice, the last value wins.
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _number = b_2.i.b(reader, customScalarAdapters)
                1 -> _invoices = b_2.b(b_2.d(InvoiceSummaryAdapter, false)).b(reader, customScalarAdapters)
                2 -> __typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename falls back to M4.f_2.a, so number and invoices stay null when never
        // read.
        return GetLedgerInvoicesQuery.Ledger(
            _number,
            _invoices,
            __typename ?: M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLedgerInvoicesQuery.Ledger,
    ) {
        writer.N("number")
        b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("invoices")
        b_2.b(b_2.d(InvoiceSummaryAdapter, false)).a(writer, customScalarAdapters, value.invoices)
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
