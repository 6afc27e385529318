package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery.PageInfo

/**
 * Page info for ledger statements. endCursor may be null, but hasNextPage is required.
 */
object PageInfoAdapter2 : M4.a_2<PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> endCursor = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> hasNextPage = M4.b_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage fails the read instead of defaulting, so an unknown paging state
        // never looks like the last page.
        return PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: throw M4.f_2.a(reader, "hasNextPage")
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: PageInfo
    ) {
        writer.N("endCursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.endCursor)
        writer.N("hasNextPage")
        M4.b_2.f.a(writer, customScalarAdapters, value.hasNextPage)
    }
}
