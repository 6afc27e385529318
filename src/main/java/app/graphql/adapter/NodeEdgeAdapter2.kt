/*
 * Converts one bill edge of GetLegacyBillingHistoryQuery between JSON and BillEdge. The edge's
 * only key is an optional "node", which TypedBillAdapter handles.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPreKrakenBillingHistoryQuery as GetLegacyBillingHistoryQuery

object NodeEdgeAdapter2 : Adapter<GetLegacyBillingHistoryQuery.BillEdge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegacyBillingHistoryQuery.BillEdge {
    var node: GetLegacyBillingHistoryQuery.BillNode? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // This passes true, whereas TemporaryUrlEdgeAdapter passes false. TransactionEdgeAdapter
        // also passes true, for TransactionAdapter2, which rewinds its reader. toJson uses
        // identical wrapping, so both directions agree.
        0 -> node = Adapters.nullable(Adapters.objectAdapterOf(TypedBillAdapter,true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLegacyBillingHistoryQuery.BillEdge(
      node = node
    )
  }

  private val fieldNames = listOf(
      "node"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBillingHistoryQuery.BillEdge) {
    writer.name("node")
    Adapters.nullable(Adapters.objectAdapterOf(TypedBillAdapter,true)).toJson(writer, customScalarAdapters, value.node)
  }
}
