/*
 * Converts a paged connection object with pageInfo and edges between JSON and
 * GetEldaRiaQuery.Referrals. It hands pageInfo to AccountPageInfoAdapter and each edge to
 * AccountEdgeAdapter. fromJson accepts the two fields in any order and fails through missingField
 * if either is absent, while toJson always writes pageInfo first, then edges.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetEldaRiaQuery

object AccountEdgesConnectionAdapter : Adapter<GetEldaRiaQuery.Referrals> {
    private val RESPONSE_NAMES = listOf(
        "pageInfo",
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEldaRiaQuery.Referrals {
        var _pageInfo: GetEldaRiaQuery.PageInfo? = null
        var _edges: List<GetEldaRiaQuery.Edge?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _pageInfo = AccountPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                // Edges are read as a list that may hold nulls, and the filterNotNull below drops
                // them, so a JSON array [e1, null, e2] becomes a two-element list.
                1 -> _edges = (AccountEdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetEldaRiaQuery.Referrals(
            _pageInfo ?: missingField(reader, "pageInfo"),
            _edges?.filterNotNull() ?: missingField(reader, "edges")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetEldaRiaQuery.Referrals,
    ) {
        // toJson writes only name/value pairs, so the caller must open the enclosing object, as
        // obj() does for the nested adapters here.
        writer.name("pageInfo")
        AccountPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        (AccountEdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
