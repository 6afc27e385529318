/*
 * Describes a paged GraphQL query that fetches one ledger of one account together with a page of
 * at most 10 transactions. The caller supplies the account number, the ledger number and an
 * optional cursor, and the document passes that cursor as `after` to `transactions(first: 10)`. To
 * get the next page, build a new query whose cursor is the previous `pageInfo.endCursor`, and keep
 * doing so while `hasNextPage` is true. The response is read through the shared adapter into
 * nested data classes: `Data`, then `Account`, `Ledger`, `Transactions`, `Edge` and `Node`, plus
 * the optional `OnCharge` and `Consumption`.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateValue
import unnamed.LedgerFieldTypes
import unnamed.ObjectTypes
import unnamed.QueryDataAdapter
import unnamed.QueryVariablesSerializer
import unnamed.TransactionTypeAmount

/**
 * As a data class, two queries with equal account number, ledger number and cursor compare equal,
 * and `cursor` is the only optional argument.
 */
public data class GetLedgerBalanceHistoryQuery(
  public val accountNumber: String,
  public val ledgerNumber: String,
  public val cursor: String?,
) : Query<GetLedgerBalanceHistoryQuery.Data> {
  public override fun document(): String = Companion.document()

  public override fun name(): String = "GetLedgerBalanceHistory"

  public override fun id(): String = "fd82ed41e5ed7aa4e019a35ef2406710408810f3c974f87e1929635fe976d32e"

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The nullable `cursor` is written along with the two required strings, and the writing itself
    // is handed off completely.
    QueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public companion object {
    public val ADAPTER: Adapter<Data> = QueryDataAdapter.obj()

    /**
     * The root field is named `data`, and its selections come from `LedgerFieldTypes` and not from
     * this file.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.type)
        .selections(LedgerFieldTypes.selections)
        .build()

    /**
     * The page size of 10 is written into this text and is not a variable. After the operation
     * come three fragments: `TransactionTypeAmount` picks `net` amounts for `Payment` and `Refund`
     * and `gross` amounts for `Credit` and `Charge`.
     */
    public fun document(): String = "query GetLedgerBalanceHistory(\$accountNumber: String!, \$ledgerNumber: String!, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename number ledgers(ledgerNumber: \$ledgerNumber) { __typename name ledgerType balance transactions(first: 10, after: \$cursor) { __typename edges { __typename node { __typename id postedDate balanceCarriedForward isHeld title ...TransactionTypeAmount ... on Charge { consumption { __typename startDate endDate quantity } } } } pageInfo { __typename endCursor hasNextPage } } number } } }  fragment TransactionNetAmountOnly on TransactionType { __typename amounts { __typename net } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }  fragment TransactionGrossAmountOnly on TransactionType { __typename amounts { __typename gross } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }  fragment TransactionTypeAmount on TransactionType { __typename ... on Payment { ...TransactionNetAmountOnly } ... on Refund { ...TransactionNetAmountOnly } ... on Credit { ...TransactionGrossAmountOnly } ... on Charge { ...TransactionGrossAmountOnly } id ... on Charge { id } ... on Credit { id } ... on Payment { id } ... on Refund { id } }"
  }

  public data class Data(
    public val account: Account?,
  ) : Query.Data

  /**
   * Both the `ledgers` list and each item in it can be null, so callers must check both levels.
   */
  public data class Account(
    public val __typename: String,
    public val number: String?,
    public val ledgers: List<Ledger?>?,
  )

  public data class Ledger(
    public val __typename: String,
    public val name: String?,
    public val ledgerType: String?,
    public val balance: Int?,
    public val transactions: Transactions?,
    public val number: String?,
  )

  public data class Transactions(
    public val __typename: String,
    public val edges: List<Edge>,
    public val pageInfo: PageInfo,
  ) {
    /**
     * Each read builds a new list from `edges` with `toList()`, so reading it again allocates
     * another copy.
     */
    public val edgesList: List<Edge>
      get() = edges.toList()
  }

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  /**
   * `onCharge` holds the `... on Charge` selection. `transactionTypeAmount` is non-null because
   * that fragment is spread on every node.
   */
  public data class Node(
    public val __typename: String,
    public val id: String?,
    public val postedDate: DateValue?,
    public val balanceCarriedForward: Int?,
    public val isHeld: Boolean?,
    public val title: String?,
    public val onCharge: OnCharge?,
    public val transactionTypeAmount: TransactionTypeAmount,
  )

  /**
   * `hasNextPage` is never null, but `endCursor` can be, and paging stops when `hasNextPage` is
   * false.
   */
  public data class PageInfo(
    public val __typename: String,
    public val endCursor: String?,
    public val hasNextPage: Boolean,
  )

  public data class OnCharge(
    public val consumption: Consumption?,
  )

  /**
   * `quantity` is a `Double` and the two dates are `DateValue`, all of them nullable.
   */
  public data class Consumption(
    public val __typename: String,
    public val startDate: DateValue?,
    public val endDate: DateValue?,
    public val quantity: Double?,
  )
}
