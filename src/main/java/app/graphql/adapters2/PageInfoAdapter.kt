package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery

/**
 * Reads and writes GetGasReadingsQuery.PageInfo. Each when branch number is the position of a name
 * in RESPONSE_NAMES, so reorder both together.
 */
object PageInfoAdapter : M4.a_2<GetGasReadingsQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetGasReadingsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                0 -> endCursor = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> hasNextPage = M4.b_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // hasNextPage is the only field passed to M4.f_2.a when null. endCursor may stay null and
        // is passed on unchanged.
        if (hasNextPage == null) {
            M4.f_2.a(reader, "hasNextPage")
        }
        return GetGasReadingsQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetGasReadingsQuery.PageInfo,
    ) {
        // Both fields use the same members as in b, in RESPONSE_NAMES order.
        writer.N("endCursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.endCursor)
        writer.N("hasNextPage")
        M4.b_2.f.a(writer, customScalarAdapters, value.hasNextPage)
    }
}
