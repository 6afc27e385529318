package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

/**
 * Paging state of the offer-group connection. The writer emits hasNextPage before endCursor.
 */
object PageInfoAdapter : M4.a_2<GroupedOffersQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> hasNextPage = M4.b_2.f.b(reader, customScalarAdapters)
                1 -> endCursor = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // hasNextPage must be present, while endCursor may stay null.
        return GroupedOffersQuery.PageInfo(
            hasNextPage = hasNextPage ?: M4.f_2.a(reader, "hasNextPage"),
            endCursor = endCursor
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.PageInfo) {
        writer.N("hasNextPage")
        M4.b_2.f.a(writer, customScalarAdapters, value.hasNextPage)

        writer.N("endCursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.endCursor)
    }
}
