/*
 * Defines a GraphQL query that fetches one account's ledger statements a page at a time, with up
 * to 20 transactions under each statement. The constructor values become the operation variables
 * through VariablesSerializer, and ADAPTER turns the response into Data. The nested data classes
 * mirror the selection tree in OPERATION_DOCUMENT level by level, so a change to one needs the
 * matching change to the other. The caller reads PageInfo.endCursor and hasNextPage from
 * Statements and passes that cursor back as statementCursor to get the next page.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ConditionTypes
import unnamed.ConsumptionUnit
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.QueryAdapterFactory
import unnamed.VariablesSerializer

/**
 * first is the page size for statements, and statementCursor is passed as the after argument. Both
 * the constructor and the document declare statementCursor as nullable, so a request can be sent
 * without a cursor.
 */
data class GetStatementsAndTransactionsQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val first: Int,
  val statementCursor: String?
) : Query<GetStatementsAndTransactionsQuery.Data> {
  override fun id(): String = "d0bebd6bb260dd2371be2d20b391736a443a713da75bdc8324e6e178c146945c"

  override fun name(): String = "GetStatementsAndTransactions"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * Writes the four constructor properties as the JSON variables object, which must match the
   * names declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val account: Account?
  ) : Query.Data

  data class Account(
    val __typename: String,
    val ledgers: List<Ledger>?,
    val number: String?
  )

  data class Ledger(
    val __typename: String,
    val number: String?,
    val statements: Statements?
  )

  data class Statements(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>
  )

  data class PageInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  data class Edge(
    val __typename: String,
    val node: Node?
  )

  /**
   * startAt and endAt are non-null in this model, while annulledBy, pdfUrl and transactions may be
   * absent.
   */
  data class Node(
    val __typename: String,
    val id: Int?,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
    val annulledBy: AnnulledBy?,
    val pdfUrl: String?,
    val transactions: Transactions?
  )

  data class AnnulledBy(
    val __typename: String,
    val id: Int
  )

  data class Transactions(
    val __typename: String,
    val edges: List<Edge1>,
    val pageInfo: PageInfo1
  )

  data class Edge1(
    val __typename: String,
    val node: Node1?
  )

  /**
   * The four onBill fields correspond to the inline fragments on BillCharge, BillCredit,
   * BillPayment and BillRefund, and they carry no __typename because those fragments don't select
   * it.
   */
  data class Node1(
    val __typename: String,
    val amounts: Amounts?,
    val createdAt: DateTimeAdapter?,
    val id: String?,
    val title: String?,
    val reasonCode: String?,
    val onBillCharge: OnBillCharge?,
    val onBillCredit: OnBillCredit?,
    val onBillPayment: OnBillPayment?,
    val onBillRefund: OnBillRefund?
  )

  data class Amounts(
    val __typename: String,
    val gross: Int?
  )

  /**
   * The document fixes the transactions page at first: 20 and declares no variable for their
   * cursor, so this query can't request later transaction pages.
   */
  data class PageInfo1(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  /**
   * Amounts1 through Amounts4 have the same shape as Amounts, with one class for each place gross
   * is selected.
   */
  data class OnBillCharge(
    val id: String?,
    val title: String?,
    val amounts: Amounts1?,
    val postedDate: DateValue?,
    val consumption: Consumption?
  )

  data class Amounts1(
    val __typename: String,
    val gross: Int?
  )

  data class Consumption(
    val __typename: String,
    val startDate: DateValue?,
    val endDate: DateValue?,
    val quantity: Double?,
    val unit: ConsumptionUnit?
  )

  data class OnBillCredit(
    val id: String?,
    val title: String?,
    val amounts: Amounts2?,
    val postedDate: DateValue?
  )

  data class Amounts2(
    val __typename: String,
    val gross: Int?
  )

  data class OnBillPayment(
    val id: String?,
    val title: String?,
    val amounts: Amounts3?,
    val postedDate: DateValue?
  )

  data class Amounts3(
    val __typename: String,
    val gross: Int?
  )

  data class OnBillRefund(
    val id: String?,
    val title: String?,
    val amounts: Amounts4?,
    val postedDate: DateValue?
  )

  data class Amounts4(
    val __typename: String,
    val gross: Int?
  )

  companion object {
    // Parses the response into Data, following the selections referenced by ROOT_FIELD.
    private val ADAPTER: Adapter<Data> = QueryAdapterFactory.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.QueryType)
      .selections(ConditionTypes.QueryRoot)
      .build()

    // A getter rebuilds the string on each access. In a Kotlin string, ${'$'} produces a literal
    // dollar sign, so ${'$'}first becomes $first and is not read as string interpolation.
    val OPERATION_DOCUMENT: String
      get() = "query GetStatementsAndTransactions(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!, ${'$'}first: Int!, ${'$'}statementCursor: String) { account(accountNumber: ${'$'}accountNumber) { __typename ledgers(ledgerNumber: ${'$'}ledgerNumber) { __typename number statements(first: ${'$'}first, after: ${'$'}statementCursor) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id startAt endAt annulledBy { __typename id } pdfUrl transactions(first: 20) { __typename edges { __typename node { __typename amounts { __typename gross } createdAt id title reasonCode ... on BillCharge { id title amounts { __typename gross } postedDate consumption { __typename startDate endDate quantity unit } } ... on BillCredit { id title amounts { __typename gross } postedDate } ... on BillPayment { id title amounts { __typename gross } postedDate } ... on BillRefund { id title amounts { __typename gross } postedDate } } } pageInfo { __typename endCursor hasNextPage } } } } } } number } }"
  }
}
