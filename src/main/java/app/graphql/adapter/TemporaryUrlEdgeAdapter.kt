/*
 * Converts one attachment edge of GetLegacyBillingHistoryQuery. Its single optional "node" key
 * goes to TemporaryUrlAdapter2 in both fromJson and toJson.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPreKrakenBillingHistoryQuery as GetLegacyBillingHistoryQuery

object TemporaryUrlEdgeAdapter : Adapter<GetLegacyBillingHistoryQuery.AttachmentEdge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegacyBillingHistoryQuery.AttachmentEdge {
    var node: GetLegacyBillingHistoryQuery.AttachmentNode? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // This passes false, unlike the bill edge in NodeEdgeAdapter2. TemporaryUrlAdapter2 reads
        // its object in one pass without rewinding. A missing "node" key leaves node null.
        0 -> node = Adapters.nullable(Adapters.objectAdapterOf(TemporaryUrlAdapter2,false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLegacyBillingHistoryQuery.AttachmentEdge(
      node = node
    )
  }

  private val fieldNames = listOf(
    "node"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBillingHistoryQuery.AttachmentEdge) {
    writer.name("node")
    Adapters.nullable(Adapters.objectAdapterOf(TemporaryUrlAdapter2,false)).toJson(writer, customScalarAdapters, value.node)
  }
}
