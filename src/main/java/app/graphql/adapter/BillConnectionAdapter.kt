/*
 * Converts a page of bills between JSON and GetBillingHistoryQuery.Bills. Both edges and pageInfo
 * are required: fromJson fails through missingField if either name never appears. Each edge goes
 * through BillEdgeAdapter and the page info through PageInfoAdapter3.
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
import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Bills with edges and pageInfo
object BillConnectionAdapter : Adapter<GetBillingHistoryQuery.Bills> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillingHistoryQuery.Bills {
        var edges: List<GetBillingHistoryQuery.Edge?>? = null
        var pageInfo: GetBillingHistoryQuery.PageInfo? = null
        while (true) {
            val index = reader.selectName(listOf("edges", "pageInfo"))
            when (index) {
                -1 -> break
                // The list entries are nullable, so a JSON array such as [edgeA, null, edgeB]
                // parses to three items, one of them null.
                0 -> edges = (BillEdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (edges == null) { missingField(reader, "edges") }
        if (pageInfo == null) { missingField(reader, "pageInfo") }
        // filterNotNull drops null entries, so that example yields a two-item list, and an empty
        // array gives an empty list. The checks above let edges and pageInfo be passed here as
        // non-null.
        return GetBillingHistoryQuery.Bills(edges = edges.filterNotNull(), pageInfo = pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBillingHistoryQuery.Bills) {
        writer.name("edges")
        (BillEdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        PageInfoAdapter3.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
