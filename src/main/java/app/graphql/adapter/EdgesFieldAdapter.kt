/*
 * Converts the pendingPayments connection of GetPendingPaymentsQuery, whose "edges" list is
 * required while each edge in it may be null. Each non-null edge goes to NodeFieldAdapter, which
 * passes its node on to PaymentDetailsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetPendingPaymentsQuery
import app.graphql.api.Adapters

object EdgesFieldAdapter : Adapter<GetPendingPaymentsQuery.PendingPayments> {
  private val responseKeys = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPaymentsQuery.PendingPayments {
    var _edges: List<GetPendingPaymentsQuery.PendingPaymentEdge?>? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        // Unlike the accounts list in AccountsFieldAdapter, this list has no nullable wrapper of
        // its own; only its elements do.
        0 -> _edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeFieldAdapter))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "edges" key makes missingField throw, while an empty list passes the check and
    // gives no edges.
    if (_edges == null) {
      missingField(reader, "edges")
    }

    return GetPendingPaymentsQuery.PendingPayments(
        edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPaymentsQuery.PendingPayments) {
    writer.name("edges")
    Adapters.list(Adapters.nullable(Adapters.obj(NodeFieldAdapter))).toJson(writer, customScalarAdapters, value.edges)
  }
}
