package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetEldaRiaQuery

object AccountEdgesConnectionAdapter : a_2<GetEldaRiaQuery.Referrals> {
    private val RESPONSE_NAMES = listOf(
        "pageInfo",
        "edges",
    )

    /**
     * Any c3 result other than 0 or 1 ends the loop; a repeated key overwrites the earlier value.
     */
    override fun b(reader: f_2, customScalarAdapters: C_2): GetEldaRiaQuery.Referrals {
        var _pageInfo: GetEldaRiaQuery.PageInfo? = null
        var _edges: List<GetEldaRiaQuery.Edge?>? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _pageInfo = b_2.d(AccountPageInfoAdapter, false).b(reader, customScalarAdapters)
                // edges wraps AccountEdgeAdapter in the same two layers as the writer below, so
                // change both together.
                1 -> _edges = b_2.a(b_2.b(b_2.d(AccountEdgeAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields here go through M4.f_2.a when never read, not just a __typename field.
        return GetEldaRiaQuery.Referrals(
            _pageInfo ?: M4.f_2.a(reader, "pageInfo"),
            _edges ?: M4.f_2.a(reader, "edges")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetEldaRiaQuery.Referrals,
    ) {
        writer.N("pageInfo")
        b_2.d(AccountPageInfoAdapter, false).a(writer, customScalarAdapters, value.pageInfo)
        writer.N("edges")
        b_2.a(b_2.b(b_2.d(AccountEdgeAdapter, false))).a(writer, customScalarAdapters, value.edges)
    }
}
