/*
 * Defines a paged GraphQL query for an account's transaction history, ten transactions per page,
 * after an optional cursor. Each page returns edges, whose nodes are polymorphic transactions,
 * together with pageInfo for asking for the next page. To page through, a caller passes the
 * previous pageInfo.endCursor as cursor for as long as hasNextPage is true. A node's onCharge is
 * filled only for Charge transactions, and transactionTypeAmount carries the fields of the
 * TransactionTypeAmount fragment. Operation constants, the adapter and the root field sit in the
 * companion object and are shared by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ConsumptionUnit
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.TransactionHistoryDataAdapter
import unnamed.TransactionHistorySelections
import unnamed.TransactionHistoryVariablesSerializer
import unnamed.TransactionTypeAmount

/**
 * cursor is nullable because $cursor is declared as String without !, and null asks for the first
 * page.
 */
data class GetTransactionHistoryQuery(
  val accountNumber: String,
  val cursor: String?
) : Query<GetTransactionHistoryQuery.Data> {
  data class Data(
    val account: Account?
  ) : Query.Data

  data class Account(
    val __typename: String,
    val transactions: Transactions?,
    val number: String?
  )

  /**
   * edges is a non-null list, so a page with no transactions is an empty list rather than null.
   */
  data class Transactions(
    val __typename: String,
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * Each read returns a fresh list through toList. It is not a constructor property, so it takes
     * no part in equals, hashCode or copy.
     */
    val edgesCopy: List<Edge>
      get() = edges.toList()
  }

  /**
   * node can be null, so readers of edges must handle edges with no transaction.
   */
  data class Edge(
    val __typename: String,
    val node: Node?
  )

  /**
   * Describes a transaction from the customer account. This is a polymorphic type, and fragments must be used to select details particular to the concrete type.
   */
  data class Node(
    val __typename: String,
    val id: String?,
    val postedDate: DateValue?,
    val balanceCarriedForward: Int?,
    val isHeld: Boolean?,
    val title: String?,
    val onCharge: OnCharge?,
    val transactionTypeAmount: TransactionTypeAmount
  )

  /**
   * For example, hasNextPage true with endCursor "abc" leads to
   * GetTransactionHistoryQuery(accountNumber, "abc") for the next page.
   */
  data class PageInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  /**
   * Details concerning a Charge Transaction
   */
  data class OnCharge(
    val consumption: Consumption?
  )

  /**
   * Fields come from the ... on Charge selection, so this is only present for Charge nodes.
   */
  data class Consumption(
    val __typename: String,
    val startDate: DateValue?,
    val endDate: DateValue?,
    val quantity: Double?,
    val unit: ConsumptionUnit?
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes both $accountNumber and $cursor from this instance, and forwards withDefaultValues
    // unchanged.
    TransactionHistoryVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  companion object {
    const val OPERATION_ID: String =
        "671b56a19d19806237e19fbc0d994dc5c94fa594e14f07f47d2b570ca506c3a4"

    /**
     * The page size of 10 is fixed in the text rather than passed as a variable. The
     * TransactionTypeAmount fragment selects net amounts for Payment and Refund and gross amounts
     * for Credit and Charge, through the two amount-only fragments.
     */
    val OPERATION_DOCUMENT: String
      get() =
          ("query GetTransactionHistory(\$accountNumber: String!, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename " +
              "transactions(first: 10, after: \$cursor) { __typename edges { __typename node { __typename id postedDate balanceCarriedForward isHeld title " +
              "...TransactionTypeAmount ... on Charge { consumption { __typename startDate endDate quantity unit } } } } " +
              "pageInfo { __typename endCursor hasNextPage } } number } }  fragment TransactionNetAmountOnly on TransactionType { __typename amounts { __typename net } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }  fragment TransactionGrossAmountOnly on TransactionType { __typename amounts { __typename gross } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }  fragment TransactionTypeAmount on TransactionType { __typename ... on Payment { ...TransactionNetAmountOnly } ... on Refund { ...TransactionNetAmountOnly } ... on Credit { ...TransactionGrossAmountOnly } ... on Charge { ...TransactionGrossAmountOnly } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }")

    const val OPERATION_NAME: String = "GetTransactionHistory"

    private val ADAPTER: Adapter<Data> = TransactionHistoryDataAdapter.obj()

    /**
     * Builds the root field from TransactionHistorySelections, which must match the selection set
     * written in OPERATION_DOCUMENT.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.query()).selections(TransactionHistorySelections.selections()).build()
  }
}
