/*
 * Reads and writes the attachments connection of the billing-history query. It has only an edges
 * list, and TemporaryUrlEdgeAdapter decodes each item.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery.Attachments
import app.account.models.GetPreKrakenBillingHistoryQuery.AttachmentEdge as TemporaryUrlEdge
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object BillEdgesAdapter : Adapter<Attachments> {
  private val RESPONSE_KEYS = listOf<String>(
    "edges"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Attachments {
    var edges: List<TemporaryUrlEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // There is no outer nullable(), so the list itself is required, while the inner nullable()
        // still lets single items be null.
        0 -> edges = TemporaryUrlEdgeAdapter.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent edges key makes missingField throw. Otherwise null items are dropped, so [E1,
    // null, E2] becomes [E1, E2].
    if (edges == null) {
      missingField(reader, "edges")
    }
    return Attachments(
      edges = edges.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Attachments) {
    writer.name("edges")
    // Each element is written through the same nullable item adapter that is used on read.
    TemporaryUrlEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
