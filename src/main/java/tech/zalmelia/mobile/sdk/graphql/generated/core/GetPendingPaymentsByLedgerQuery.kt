/*
 * Defines an Apollo GraphQL query that asks for the pending payments of one account, limited to
 * one ledger, and models its typed result. The two constructor values become the query's variables
 * and are written by serializeVariables. The response is read through the companion's adapter into
 * nested Data, Account, Payments, Edge and Node objects. The companion builds the adapter and root
 * field once, so every instance returns the same two objects.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.PaymentStatus
import unnamed.RootFieldArguments
import unnamed.TransactionType
import unnamed.VariablesSerializer

/**
 * GetPendingPaymentsByLedger Query
 */
data class GetPendingPaymentsByLedgerQuery(
    val accountNumber: String,
    val ledgerNumber: String,
) : Query<GetPendingPaymentsByLedgerQuery.Data> {
  companion object {
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(RootFieldArguments.root).build()

    /**
     * Both variables are declared non-null (String!), so both must always be sent. first: 5 limits
     * the reply to at most five edges, and status PENDING is fixed in the text rather than passed
     * as a variable.
     */
    fun getDocument(): String = "query GetPendingPaymentsByLedger(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename payments(first: 5, status: PENDING, ledgerNumber: ${'$'}ledgerNumber) { __typename edges { __typename node { __typename id amount paymentDate status transactionType } } } number } }"
  }

  override fun name(): String = "GetPendingPaymentsByLedger"

  override fun id(): String = "df6ec9a7a0001183a6029d006efb7f148fddc69d5fb75bdc9bee365fa0d05b0f"

  override fun document(): String = Companion.getDocument()

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField =
      ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands the work to the shared serializer, passing this instance along with the scalar
    // adapters and the default-value flag unchanged.
    VariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * account is nullable, so a reply with no matching account still yields a Data whose account is
   * null.
   */
  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val payments: Payments?,
    val number: String?,
  )

  /**
   * The edges list itself is never null, but any entry and any entry's node may be null, so code
   * walking from edges to nodes must skip nulls.
   */
  data class Payments(
    val __typename: String,
    val edges: List<Edge?>,
  ) {
    // Returns a copy of the edges list.
    val edgesCopy: List<Edge?>
       get() = edges.toList()

  }

  data class Edge(
    val __typename: String,
    val node: Node?,
  )

  /**
   * status and transactionType are nullable here even though the query filters on PENDING, while
   * id, amount and paymentDate must always be present.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val amount: Long,
    val paymentDate: DateValue,
    val status: PaymentStatus?,
    val transactionType: TransactionType?,
  )
}
