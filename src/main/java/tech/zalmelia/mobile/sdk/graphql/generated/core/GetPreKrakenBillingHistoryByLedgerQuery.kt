/*
 * Describes a GraphQL query that reads one page of an account's bills for a given ledger, paged by
 * cursor. Instances carry the query variables, which the Apollo runtime writes through
 * serializeVariables, and the response is parsed through the adapter into a nested Data tree.
 * Callers fetch the next page by passing the previous page's pageInfo.endCursor as cursor while
 * hasNextPage is true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.BillType
import unnamed.DataAdapter
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.QueryVariablesSerializer
import unnamed.RootSelections

/**
 * A null cursor sends no after position, so the first page is requested.
 */
data class GetPreKrakenBillingHistoryByLedgerQuery(
  val accountNumber: String,
  val cursor: String?,
  val ledgerNumber: String,
) : Query<GetPreKrakenBillingHistoryByLedgerQuery.Data> {
  override fun id(): String = "a1b278cd082a60960f5c68b37d8350c1b30df5049807287141a8e756e481e39b"

  override fun name(): String = "getPreKrakenBillingHistoryByLedger"

  override fun document(): String = DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    QueryVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val bills: Bills?,
    val number: String?,
  )

  /**
   * Each page holds at most 10 edges, because the document passes first: 10.
   */
  data class Bills(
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
   * onPreKrakenBillType is null when the node is not a PreKrakenBillType, since only that inline
   * fragment selects fields.
   */
  data class Node(
    val __typename: String,
    val onPreKrakenBillType: OnPreKrakenBillType?,
  )

  data class OnPreKrakenBillType(
    val billType: BillType?,
    val params: Any?,
    val id: String?,
    val attachments: Attachments?,
    val firstIssued: DateValue?,
    val fromDate: DateValue?,
    val toDate: DateValue?,
  )

  /**
   * The document requests attachments(first: 1), so edges has at most one entry.
   */
  data class Attachments(
    val __typename: String,
    val edges: List<Edge1>,
  )

  data class Edge1(
    val __typename: String,
    val node: Node1?,
  )

  data class Node1(
    val __typename: String,
    val temporaryUrl: String?,
  )

  companion object {
    private val ROOT_FIELD = CompiledField.Builder("data", ObjectTypes.queryRoot())
        .selections(RootSelections.selections()).build()

    private val ADAPTER = AdapterFactory.adapter(DataAdapter)

    val DOCUMENT: String
      get() =
        "query getPreKrakenBillingHistoryByLedger(${'$'}accountNumber: String!, ${'$'}cursor: String, ${'$'}ledgerNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename bills(first: 10, after: ${'$'}cursor, ledgerNumber: ${'$'}ledgerNumber) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename ... on PreKrakenBillType { billType params id attachments(first: 1) { __typename edges { __typename node { __typename temporaryUrl } } } firstIssued: issuedDate fromDate toDate } } } } number } }"
  }
}
