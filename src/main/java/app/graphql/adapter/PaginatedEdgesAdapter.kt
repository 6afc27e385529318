/*
 * Converts a page of transactions between JSON and the Transactions model, using EdgeAdapter for
 * each edge and ConnectionPageInfoAdapter for the page info. fromJson collects both fields in any
 * order, requires both, then drops null edges; toJson writes edges first and pageInfo second.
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
import app.account.models.BillingInput as GetTransactionHistoryQuery
import app.account.models.edges
import app.account.models.pageInfo

// Adapter for GetTransactionHistoryQuery.Transactions with edges and pageInfo
object PaginatedEdgesAdapter : Adapter<GetTransactionHistoryQuery.Transactions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTransactionHistoryQuery.Transactions {
        var edges: List<GetTransactionHistoryQuery.Edge?>? = null
        var pageInfo: GetTransactionHistoryQuery.PageInfo? = null
        while (true) {
            val index = reader.selectName(listOf("edges", "pageInfo"))
            when (index) {
                -1 -> break
                // Entries are nullable objects, so [a, null, b] is read as three items before
                // filtering.
                0 -> edges = (EdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ConnectionPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks throw through missingField, which is why edges and pageInfo can be passed as
        // non-null below.
        if (edges == null) { missingField(reader, "edges") }
        if (pageInfo == null) { missingField(reader, "pageInfo") }
        // filterNotNull turns [a, null, b] into [a, b]; when the model is written back with
        // toJson, the dropped null does not reappear.
        return GetTransactionHistoryQuery.Transactions(edges = edges.filterNotNull(), pageInfo = pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTransactionHistoryQuery.Transactions) {
        writer.name("edges")
        (EdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        ConnectionPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
