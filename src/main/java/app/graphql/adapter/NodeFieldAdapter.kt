/*
 * Converts one edge of the pendingPayments list in GetPendingPaymentsQuery. Its single nullable
 * "node" object is passed to PaymentDetailsAdapter, and EdgesFieldAdapter calls this adapter for
 * each non-null edge.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPendingPaymentsQuery
import app.graphql.api.Adapters

object NodeFieldAdapter : Adapter<GetPendingPaymentsQuery.PendingPaymentEdge> {
  private val responseKeys = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPaymentsQuery.PendingPaymentEdge {
    var _node: GetPendingPaymentsQuery.PendingPaymentNode? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _node = Adapters.nullable(Adapters.obj(PaymentDetailsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An edge with no node key, or with a null node, still becomes an edge whose node is null.
    return GetPendingPaymentsQuery.PendingPaymentEdge(
        node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPaymentsQuery.PendingPaymentEdge) {
    writer.name("node")
    Adapters.nullable(Adapters.obj(PaymentDetailsAdapter)).toJson(writer, customScalarAdapters, value.node)
  }
}
