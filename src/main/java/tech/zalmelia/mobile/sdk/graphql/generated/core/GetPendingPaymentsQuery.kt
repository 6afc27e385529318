/*
 * Defines an Apollo GraphQL query that asks for up to five pending payments of one account, with
 * no ledger filter, and models its typed result. accountNumber is the only variable, and
 * serializeVariables writes it. The reply is parsed through the companion's PendingPayments
 * adapter into nested Data, Account, Payments, Edge and Node objects. The ledger-filtered query
 * has the same result shape, but this query keeps its own adapter, root-field selections and
 * serializer.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.PaymentStatus
import unnamed.PendingPaymentsDataAdapter
import unnamed.PendingPaymentsRootFieldArguments
import unnamed.PendingPaymentsVariablesSerializer
import unnamed.TransactionType

/**
 * GetPendingPayments Query
 */
data class GetPendingPaymentsQuery(
    val accountNumber: String,
) : Query<GetPendingPaymentsQuery.Data> {
  companion object {
    private val ADAPTER: Adapter<Data> = PendingPaymentsDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(PendingPaymentsRootFieldArguments.root).build()

    /**
     * first: 5 caps the reply at five edges, and PENDING is written into the text, so only
     * accountNumber varies between calls.
     */
    fun getDocument(): String = "query GetPendingPayments(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename payments(first: 5, status: PENDING) { __typename edges { __typename node { __typename id amount paymentDate status transactionType } } } number } }"
  }

  override fun name(): String = "GetPendingPayments"

  override fun id(): String = "fe89573e91af17667f17e5d9acf206313b1a5370ac79410ab5d3fa15916cbc9d"

  override fun document(): String = Companion.getDocument()

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField =
      ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance, the scalar adapters and the default-value flag straight to the
    // PendingPayments serializer.
    PendingPaymentsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val payments: Payments?,
    val number: String?,
  )

  /**
   * Entries in edges, and the node inside each entry, can be null even though the list itself
   * cannot.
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
   * amount is a non-null Long, and status and transactionType may still come back null.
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
