/*
 * Reads and writes one attachment node of GetLegacyBillingHistoryQuery, which carries only an
 * optional temporaryUrl string. TemporaryUrlEdgeAdapter reaches this adapter through
 * objectAdapterOf for the edge's "node" key.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPreKrakenBillingHistoryQuery as GetLegacyBillingHistoryQuery

object TemporaryUrlAdapter2 : Adapter<GetLegacyBillingHistoryQuery.AttachmentNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegacyBillingHistoryQuery.AttachmentNode {
    var temporaryUrl: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // No key is required, so an object without temporaryUrl yields an AttachmentNode whose
        // temporaryUrl is null.
        0 -> temporaryUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLegacyBillingHistoryQuery.AttachmentNode(
      temporaryUrl = temporaryUrl
    )
  }

  private val fieldNames = listOf(
    "temporaryUrl"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBillingHistoryQuery.AttachmentNode) {
    // The temporaryUrl name is always written, including when its value is null.
    writer.name("temporaryUrl")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.temporaryUrl)
  }
}
