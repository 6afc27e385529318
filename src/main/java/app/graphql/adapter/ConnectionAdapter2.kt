/*
 * Maps the bills connection of the billing-history query, with pageInfo decoded by
 * ViewerPageInfoAdapter and the edges list by NodeEdgeAdapter2. AccountBillsAdapter wraps this
 * adapter in nullable(), so the whole connection may be null, but once it is present both of its
 * fields are required.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery.Bills
import app.account.models.GetPreKrakenBillingHistoryQuery.BillEdge as NodeEdge
import app.account.models.GetPreKrakenBillingHistoryQuery.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ConnectionAdapter2 : Adapter<Bills> {
  private val RESPONSE_KEYS = listOf<String>(
    "pageInfo",
    "edges"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bills {
    var pageInfo: PageInfo? = null
    var edges: List<NodeEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // pageInfo has no nullable() wrapper, unlike the edge items next to it.
        0 -> pageInfo = ViewerPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> edges = NodeEdgeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks run after the loop, with pageInfo checked first, so a response missing either
    // key throws before Bills is built.
    if (pageInfo == null) {
      missingField(reader, "pageInfo")
    }
    if (edges == null) {
      missingField(reader, "edges")
    }
    // Null edges are removed, so three edges with one null give a list of two.
    return Bills(
      pageInfo = pageInfo,
      edges = edges.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Bills) {
    writer.name("pageInfo")
    ViewerPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("edges")
    NodeEdgeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
