package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetLedgerInvoicesQuery

object PageInfoAdapter : a_2<GetLedgerInvoicesQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf(
        "endCursor",
        "hasNextPage",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetLedgerInvoicesQuery.PageInfo {
        var _endCursor: String? = null
        var _hasNextPage: Boolean? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _endCursor = b_2.i.b(reader, customScalarAdapters)
                // hasNextPage is read and written with b_2.f and endCursor with b_2.i, so keep
                // each reader paired with its writer.
                1 -> _hasNextPage = b_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // hasNextPage alone falls back to M4.f_2.a; endCursor stays null when unread.
        return GetLedgerInvoicesQuery.PageInfo(
            _endCursor,
            _hasNextPage ?: M4.f_2.a(reader, "hasNextPage")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLedgerInvoicesQuery.PageInfo,
    ) {
        writer.N("endCursor")
        b_2.i.a(writer, customScalarAdapters, value.endCursor)
        writer.N("hasNextPage")
        b_2.f.a(writer, customScalarAdapters, value.hasNextPage)
    }
}
