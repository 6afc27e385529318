package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery.PageInfo

/**
 * Page info for transaction history. It is built on GetTransactionHistoryQuery.PageInfo, a
 * separate type, so it is not interchangeable with PageInfoAdapter2.
 */
object ConnectionPageInfoAdapter : M4.a_2<PageInfo> {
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
        // hasNextPage must be present, while a null endCursor is allowed.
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
