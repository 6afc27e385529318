/*
 * Describes a GraphQL query that reads one page of transactions for a ledger of an account, for
 * use with the Apollo client. The four constructor values are written as request variables by
 * serializeVariables. The response is read into the nested data classes through ADAPTER. The query
 * document asks for 20 transactions after the given cursor. To get the following page, a new
 * instance can be built with the returned pageInfo.endCursor as cursor.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.Conditions
import unnamed.ConsumptionUnit
import unnamed.DataMapper
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.VariablesSerializer

/**
 * accountNumber and ledgerNumber fill the non-null $accountNumber and $ledgerNumber variables.
 * fromDate and cursor fill the nullable $fromDate and $cursor variables.
 */
data class GetLedgerTransactionsQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val fromDate: DateValue?,
  val cursor: String?
) : Query<GetLedgerTransactionsQuery.Data> {
  /**
   * Returns one fixed identifier string for every instance, whatever its variable values.
   */
  public override fun id(): String = "1e1d50456af3cce542608028e3d116056cb5e00df497b2adbfecc36610f28b28"

  public override fun document(): String = Document.QUERY_DOCUMENT

  public override fun name(): String = "GetLedgerTransactions"

  /**
   * Passes this instance and the caller's adapters and default-value flag unchanged to
   * VariablesSerializer.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * account is nullable, so a response without an account yields a Data whose account is null
   * rather than failing.
   */
  public data class Data(
    public val account: Account?
  ) : Query.Data

  public data class Account(
    public val __typename: String,
    public val ledgers: List<Ledger>?,
    public val number: String?
  )

  public data class Ledger(
    public val __typename: String,
    public val transactions: Transactions?,
    public val number: String?
  )

  /**
   * pageInfo and edges are non-null here, while the transactions field above them may be null.
   */
  public data class Transactions(
    public val __typename: String,
    public val pageInfo: PageInfo,
    public val edges: List<Edge>
  )

  /**
   * endCursor is the value to send as cursor for the next request, and hasNextPage tells whether
   * such a request can return more.
   */
  public data class PageInfo(
    public val __typename: String,
    public val endCursor: String?,
    public val hasNextPage: Boolean
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node?
  )

  /**
   * The onCharge, onPayment, onRefund and onCredit fields match the inline fragments on Charge,
   * Payment, Refund and Credit. GraphQL returns a fragment's fields only when the node's type
   * matches that fragment.
   */
  public data class Node(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val createdAt: DateTimeAdapter?,
    public val amounts: Amounts?,
    public val reasonCode: String?,
    public val onCharge: OnCharge?,
    public val onPayment: OnPayment?,
    public val onRefund: OnRefund?,
    public val onCredit: OnCredit?
  )

  /**
   * Amounts through Amounts4 have the same shape. Each one backs a separate amounts selection in
   * the document.
   */
  public data class Amounts(
    public val __typename: String,
    public val gross: Int?
  )

  public data class OnCharge(
    public val id: String?,
    public val title: String?,
    public val amounts: Amounts1?,
    public val postedDate: DateValue?,
    public val consumption: Consumption?
  )

  public data class Amounts1(
    public val __typename: String,
    public val gross: Int?
  )

  public data class Consumption(
    public val __typename: String,
    public val startDate: DateValue?,
    public val endDate: DateValue?,
    public val quantity: Double?,
    public val unit: ConsumptionUnit?
  )

  public data class OnPayment(
    public val id: String?,
    public val amounts: Amounts2?,
    public val title: String?,
    public val postedDate: DateValue?
  )

  public data class Amounts2(
    public val __typename: String,
    public val gross: Int?
  )

  public data class OnRefund(
    public val id: String?,
    public val amounts: Amounts3?,
    public val postedDate: DateValue?,
    public val title: String?
  )

  public data class Amounts3(
    public val __typename: String,
    public val gross: Int?
  )

  public data class OnCredit(
    public val id: String?,
    public val title: String?,
    public val postedDate: DateValue?,
    public val amounts: Amounts4?
  )

  public data class Amounts4(
    public val __typename: String,
    public val gross: Int?
  )

  public companion object Document {
    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder("data", ObjectTypes.dataType()).selections(Conditions.none()).build()

    // The page size of 20 is fixed in this text. The field order and nesting here must stay in
    // step with the data classes above.
    public val QUERY_DOCUMENT: String
      get() = "query GetLedgerTransactions(\$accountNumber: String!, \$ledgerNumber: String!, \$fromDate: Date, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename transactions(first: 20, fromDate: \$fromDate, after: \$cursor) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id title createdAt amounts { __typename gross } reasonCode ... on Charge { id title amounts { __typename gross } postedDate consumption { __typename startDate endDate quantity unit } } ... on Payment { id amounts { __typename gross } title postedDate } ... on Refund { id amounts { __typename gross } postedDate title } ... on Credit { id title postedDate amounts { __typename gross } } } } } number } number } }"

    // Adapter returned by adapter(), used to read the response into Data.
    private val ADAPTER: Adapter<Data> = DataMapper.obj()
  }
}
