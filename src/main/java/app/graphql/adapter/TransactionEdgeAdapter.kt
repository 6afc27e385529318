/*
 * Converts one transaction edge of GetLedgerBalanceHistoryQuery. The edge's only key is an
 * optional "node", parsed by TransactionAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgerBalanceHistoryQuery

object TransactionEdgeAdapter : Adapter<GetLedgerBalanceHistoryQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgerBalanceHistoryQuery.Edge {
    var node: GetLedgerBalanceHistoryQuery.Node? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // TransactionAdapter2 rewinds its reader so fragment adapters can run over the same
        // object, so it is wrapped here with the true flag. toJson uses the same wrapping.
        0 -> node = Adapters.nullable(Adapters.objectAdapterOf(TransactionAdapter2,true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLedgerBalanceHistoryQuery.Edge(
      node = node
    )
  }

  private val fieldNames = listOf(
      "node"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerBalanceHistoryQuery.Edge) {
    writer.name("node")
    Adapters.nullable(Adapters.objectAdapterOf(TransactionAdapter2,true)).toJson(writer, customScalarAdapters, value.node)
  }
}
