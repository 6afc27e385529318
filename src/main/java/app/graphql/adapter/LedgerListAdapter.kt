package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetLedgerStatementsQuery

object LedgerListAdapter : a_2<GetLedgerStatementsQuery.Account> {
    private val RESPONSE_NAMES = listOf(
        "ledgers",
        "number",
        "__typename",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetLedgerStatementsQuery.Account {
        var _ledgers: List<GetLedgerStatementsQuery.Ledger?>? = null
        var _number: String? = null
        var __typename: String? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                // ledgers adds one more outer wrapper than the edges list chain in
                // AccountEdgesConnectionAdapter, and the reader and writer must match.
                0 -> _ledgers = b_2.b(b_2.a(b_2.b(b_2.d(StatementsAdapter, false)))).b(reader, customScalarAdapters)
                1 -> _number = b_2.i.b(reader, customScalarAdapters)
                2 -> __typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename falls back to M4.f_2.a; ledgers and number stay null when absent.
        return GetLedgerStatementsQuery.Account(
            _ledgers,
            _number,
            __typename ?: M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLedgerStatementsQuery.Account,
    ) {
        writer.N("ledgers")
        b_2.b(b_2.a(b_2.b(b_2.d(StatementsAdapter, false)))).a(writer, customScalarAdapters, value.ledgers)
        writer.N("number")
        b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
