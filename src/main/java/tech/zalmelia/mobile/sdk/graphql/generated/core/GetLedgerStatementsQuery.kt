/*
 * Fetches one page of statements for a single ledger of an account, and gives typed classes for
 * the result. The constructor values become the query's four variables, which serializeVariables
 * writes out. adapter parses the response into the tree Data, Account, Ledger, Statements, Edge,
 * Node. The query text passes cursor as the after argument of statements, so a PageInfo.endCursor
 * from one page can be given back as cursor to ask for the following page while hasNextPage is
 * true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.DateTimeAdapter
import unnamed.FieldArguments
import unnamed.ObjectTypes
import unnamed.VariablesSerializer

data class GetLedgerStatementsQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val first: Int,
  val cursor: String?,
) : Query<GetLedgerStatementsQuery.Data> {
  /**
   * Fixed identifier string for this operation, returned as is.
   */
  override fun id(): String = "3d633aa03c9c504ad3532227227dba6ca4b4c2028610b8b8416b6397a9667543"

  override fun document(): String = queryText()

  override fun name(): String = "GetLedgerStatements"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this query object and the flags, unchanged, to VariablesSerializer, which writes
    // accountNumber, ledgerNumber, first and cursor.
    VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    // GraphQL document sent for this operation
    fun queryText(): String =
      "query GetLedgerStatements(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!, ${'$'}first: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { __typename ledgers(ledgerNumber: ${'$'}ledgerNumber) { __typename number statements(first: ${'$'}first, after: ${'$'}cursor) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id startAt endAt annulledBy { __typename id firstIssued } pdfUrl } } } } number } }"

    /**
     * Built once and shared by every adapter() call.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    // Root "data" field describing the operation's selection set
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ObjectTypes.type).selections(FieldArguments.root).build()
  }

  /**
   * account is nullable, so callers must handle a response that has no account.
   */
  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val ledgers: List<Ledger>?,
    val number: String?,
  )

  data class Ledger(
    val __typename: String,
    val number: String?,
    val statements: Statements?,
  )

  /**
   * pageInfo and edges are non-null here, but each Edge may carry a null node.
   */
  data class Statements(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  data class PageInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  data class Edge(
    val __typename: String,
    val node: Node?,
  )

  /**
   * id is nullable on a statement, while AnnulledBy.id is not.
   */
  data class Node(
    val __typename: String,
    val id: Int?,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
    val annulledBy: AnnulledBy?,
    val pdfUrl: String?,
  )

  data class AnnulledBy(
    val __typename: String,
    val id: Int,
    val firstIssued: DateTimeAdapter?,
  )
}
