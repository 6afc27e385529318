/*
 * Describes one GraphQL query that reads a page of transactions from a single statement of an
 * account's ledger, and turns the response JSON into typed Kotlin values. The query class holds
 * the four variables. It also hands the Apollo runtime the operation's id, its text, its name, its
 * variable serializer, a response adapter and its root field. The nested data classes follow the
 * selection set level by level: account, then ledgers, then statements, then transactions, then
 * each transaction node with its optional type-specific parts. Callers page through results by
 * passing the previous page's end cursor back in as transactionCursor.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.GetTransactionsForStatementDataAdapter
import unnamed.GetTransactionsForStatementSelections
import unnamed.GetTransactionsForStatementVariablesAdapter
import unnamed.ObjectTypes
import unnamed.toObjectAdapter

/**
 * Returns a page of transactions for a given statement.
 *
 * In addition to the base transaction fields, a set of optional inline fragments are provided to surface relevant attributes specific to each transaction type.
 */
public data class GetTransactionsForStatementQuery(
  public val accountNumber: String,
  public val ledgerNumber: String,
  public val statementId: Int,
  public val transactionCursor: String?,
) : Query<GetTransactionsForStatementQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes accountNumber, ledgerNumber, statementId and
   * transactionCursor. The flag withDefaultValues is passed through unchanged; transactionCursor
   * is nullable because the document declares it without a "!".
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetTransactionsForStatementVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The runtime uses this adapter to read the response's data object into Data.
   */
  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField =
      ROOT_FIELD

  public data class Data(
    public val account: Account?,
  ) : Query.Data

  public data class Account(
    public val __typename: String,
    public val ledgers: List<Ledger>?,
    public val number: String?,
  )

  public data class Ledger(
    public val __typename: String,
    public val number: String?,
    public val statements: Statements?,
  )

  /**
   * The document asks for statements with first: 1 filtered by statementId, so this list is
   * requested to hold at most one edge, and its node carries the transactions page.
   */
  public data class Statements(
    public val __typename: String,
    public val edges: List<Edge?>,
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  public data class Node(
    public val __typename: String,
    public val id: Int?,
    public val transactions: Transactions?,
  )

  /**
   * One page of up to 20 transactions (first: 20), starting after the cursor sent in
   * transactionCursor.
   */
  public data class Transactions(
    public val __typename: String,
    public val edges: List<Edge1?>,
    public val pageInfo: PageInfo,
  )

  public data class Edge1(
    public val __typename: String,
    public val node: Node1?,
  )

  /**
   * The four on-prefixed fields come from the document's "... on BillCharge" and similar
   * selections. GraphQL applies each of these only when the node's runtime type matches, so at
   * most one of them describes the node. Each has its own Amounts class even though all five
   * Amounts shapes are identical.
   */
  public data class Node1(
    public val __typename: String,
    public val amounts: Amounts?,
    public val createdAt: DateTimeAdapter?,
    public val id: String?,
    public val title: String?,
    public val reasonCode: String?,
    public val onBillCharge: OnBillCharge?,
    public val onBillCredit: OnBillCredit?,
    public val onBillPayment: OnBillPayment?,
    public val onBillRefund: OnBillRefund?,
  )

  public data class Amounts(
    public val __typename: String,
    public val gross: Int?,
  )

  public data class OnBillCharge(
    public val id: String?,
    public val title: String?,
    public val amounts: Amounts1?,
    public val postedDate: DateValue?,
  )

  public data class Amounts1(
    public val __typename: String,
    public val gross: Int?,
  )

  public data class OnBillCredit(
    public val id: String?,
    public val title: String?,
    public val amounts: Amounts2?,
    public val postedDate: DateValue?,
  )

  public data class Amounts2(
    public val __typename: String,
    public val gross: Int?,
  )

  public data class OnBillPayment(
    public val id: String?,
    public val title: String?,
    public val amounts: Amounts3?,
    public val postedDate: DateValue?,
  )

  public data class Amounts3(
    public val __typename: String,
    public val gross: Int?,
  )

  public data class OnBillRefund(
    public val id: String?,
    public val title: String?,
    public val amounts: Amounts4?,
    public val postedDate: DateValue?,
  )

  public data class Amounts4(
    public val __typename: String,
    public val gross: Int?,
  )

  /**
   * Paging example: the first call sends transactionCursor = null and gets up to 20 items. If
   * hasNextPage is true, the next call sends this endCursor to get the following 20, and so on
   * until hasNextPage is false.
   */
  public data class PageInfo(
    public val __typename: String,
    public val endCursor: String?,
    public val hasNextPage: Boolean,
  )

  public companion object {
    // Fixed identifier returned by id(), sent with the operation so the server can recognise this
    // exact query text.
    public const val OPERATION_ID: String =
        "5367c37396c1192bc1850287bd73bf9d7b2930518d45859fb307afc2cac14936"

    // Each \$ escapes Kotlin string interpolation, so the GraphQL variable names such as
    // $accountNumber reach the server literally. The text has to match the selections and adapters
    // used below.
    public val OPERATION_DOCUMENT: String
      get() = "query GetTransactionsForStatement(\$accountNumber: String!, \$ledgerNumber: String!, \$statementId: Int!, \$transactionCursor: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename number statements(first: 1, statementId: \$statementId) { __typename edges { __typename node { __typename id transactions(first: 20, after: \$transactionCursor) { __typename edges { __typename node { __typename amounts { __typename gross } createdAt id title reasonCode ... on BillCharge { id title amounts { __typename gross } postedDate } ... on BillCredit { id title amounts { __typename gross } postedDate } ... on BillPayment { id title amounts { __typename gross } postedDate } ... on BillRefund { id title amounts { __typename gross } postedDate } } } pageInfo { __typename endCursor hasNextPage } } } } } } number } }"

    public const val OPERATION_NAME: String = "GetTransactionsForStatement"

    private val ADAPTER: Adapter<Data> = GetTransactionsForStatementDataAdapter.toObjectAdapter()

    // The root field is named "data", and its selections come from the generated selections
    // object, so the runtime can walk the response tree for caching.
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ObjectTypes.type
    ).selections(GetTransactionsForStatementSelections.root).build()
  }
}
