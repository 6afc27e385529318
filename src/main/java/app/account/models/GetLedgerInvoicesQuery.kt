/*
 * Defines a GraphQL query, run through Apollo, that fetches one page of invoices for one ledger of
 * an account, together with the classes its response is read into. The four constructor values
 * become the operation's variables through LedgerPageVariablesAdapter. The response JSON is parsed
 * by GetLedgerInvoicesQueryDataAdapter into Data, which nests Account, Ledger, Invoices with
 * PageInfo and Edge, then Node and AnnulledBy, following the selection set in OPERATION_DOCUMENT.
 * Every class overrides equals, hashCode and toString over all of its fields, so two queries or
 * responses with equal values compare equal.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.account.queries.InvoicesQuery
import app.banking.QuerySchema
import app.graphql.adapter.GetLedgerInvoicesQueryDataAdapter
import app.graphql.adapter.LedgerPageVariablesAdapter

/**
 * accountNumber and ledgerNumber select the account and ledger, and first sets the page size.
 * cursor is sent as the invoices connection's after argument and may be null; to read the next
 * page a caller passes back PageInfo.endCursor from the previous response.
 */
class GetLedgerInvoicesQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val first: Int,
  val cursor: String?,
) : Query<GetLedgerInvoicesQuery.Data> {

  /**
   * Fixed operation id that Apollo reports for this query. It is a literal, not derived from
   * OPERATION_DOCUMENT at run time.
   */
  override fun id(): String =
    "ad2fcfa1a1a7769aef49d8a40dee3c9e69d7b9673ad9dbca3243fc72762152c0"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetLedgerInvoicesQueryDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to LedgerPageVariablesAdapter, so the written variables come from the
    // four constructor properties. withDefaultValues is forwarded unchanged.
    LedgerPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Builds the root selection under the schema's query root from InvoicesQuery.selections.
   * Apollo's normalized cache walks this tree, so it has to match the fields requested in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QuerySchema.getRoot())
      .selections(InvoicesQuery.selections)
      .build()

  /**
   * Matches the operation name in OPERATION_DOCUMENT, lowercase g included. The statements query's
   * name starts with a capital letter.
   */
  override fun name(): String = "getLedgerInvoices"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A different type fails here before any field is read. Otherwise equality is by the four
    // variables, so equal queries work as the same map or set key.
    if (other !is GetLedgerInvoicesQuery) return false

    return accountNumber == other.accountNumber &&
      ledgerNumber == other.ledgerNumber &&
      first == other.first &&
      cursor == other.cursor
  }

  /**
   * Hashes the fields in the same order equals compares them, multiplying by 31 at each step. A
   * null cursor contributes 0.
   */
  override fun hashCode(): Int {
    var result = accountNumber.hashCode()
    result = 31 * result + ledgerNumber.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + (cursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GetLedgerInvoicesQuery(" +
      "accountNumber=$accountNumber, " +
      "ledgerNumber=$ledgerNumber, " +
      "first=$first, " +
      "cursor=$cursor" +
      ")"
  }

  /**
   * Root of the parsed response. account is null whenever the response's account field is null, so
   * callers must check it before reaching the ledgers.
   */
  data class Data(
    val account: Account?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return account == other.account
    }

    override fun hashCode(): Int {
      return account?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(" +
        "account=$account" +
        ")"
    }
  }

  /**
   * ledgers and number are both nullable. __typename is non-null because the document selects it
   * on account and on each ledger.
   */
  data class Account(
    val ledgers: List<Ledger>?,
    val number: String?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false

      return ledgers == other.ledgers &&
        number == other.number &&
        __typename == other.__typename
    }

    override fun hashCode(): Int {
      var result = ledgers?.hashCode() ?: 0
      result = 31 * result + (number?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String {
      return "Account(" +
        "ledgers=$ledgers, " +
        "number=$number, " +
        "__typename=$__typename" +
        ")"
    }
  }

  data class Ledger(
    val number: String?,
    val invoices: Invoices?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ledger) return false

      return number == other.number &&
        invoices == other.invoices &&
        __typename == other.__typename
    }

    override fun hashCode(): Int {
      var result = number?.hashCode() ?: 0
      result = 31 * result + (invoices?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String {
      return "Ledger(" +
        "number=$number, " +
        "invoices=$invoices, " +
        "__typename=$__typename" +
        ")"
    }
  }

  /**
   * pageInfo and edges are non-null, so an empty page comes back as an empty edges list with a
   * PageInfo, not as null.
   */
  data class Invoices(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Invoices) return false

      return pageInfo == other.pageInfo &&
        edges == other.edges
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + edges.hashCode()
      return result
    }

    override fun toString(): String {
      return "Invoices(" +
        "pageInfo=$pageInfo, " +
        "edges=$edges" +
        ")"
    }
  }

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      return endCursor == other.endCursor &&
        hasNextPage == other.hasNextPage
    }

    /**
     * With endCursor null and hasNextPage true, result starts at 0 and becomes 31 × 0 + 1231 =
     * 1231, since a true Boolean hashes to 1231 on the JVM.
     */
    override fun hashCode(): Int {
      var result = endCursor?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      return result
    }

    override fun toString(): String {
      return "PageInfo(" +
        "endCursor=$endCursor, " +
        "hasNextPage=$hasNextPage" +
        ")"
    }
  }

  /**
   * node is nullable, so an edge may carry no invoice and readers must skip or handle it.
   */
  data class Edge(
    val node: Node?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false

      return node == other.node
    }

    override fun hashCode(): Int {
      return node?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Edge(" +
        "node=$node" +
        ")"
    }
  }

  data class Node(
    val id: Int?,
    val firstIssued: Instant?,
    val annulledBy: AnnulledBy?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false

      return id == other.id &&
        firstIssued == other.firstIssued &&
        annulledBy == other.annulledBy
    }

    /**
     * The Int id serves as its own hash, and a null id counts as 0. For example, with id 7 and the
     * other two fields null, result goes 7, then 217, then 6727.
     */
    override fun hashCode(): Int {
      var result = id ?: 0
      result = 31 * result + (firstIssued?.hashCode() ?: 0)
      result = 31 * result + (annulledBy?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Node(" +
        "id=$id, " +
        "firstIssued=$firstIssued, " +
        "annulledBy=$annulledBy" +
        ")"
    }
  }

  /**
   * Unlike Node.id, id here is non-null. Node.annulledBy is null when the response holds no
   * annulledBy object.
   */
  data class AnnulledBy(
    val id: Int,
    val firstIssued: Instant?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AnnulledBy) return false

      return id == other.id &&
        firstIssued == other.firstIssued
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (firstIssued?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AnnulledBy(" +
        "id=$id, " +
        "firstIssued=$firstIssued" +
        ")"
    }
  }

  /**
   * The \$ escapes keep the GraphQL variables literal rather than Kotlin string templates. The
   * getter returns the same literal on every call.
   */
  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "query getLedgerInvoices(\$accountNumber: String!, \$ledgerNumber: String!, \$first: Int!, \$cursor: String) { account(accountNumber: \$accountNumber) { ledgers(ledgerNumber: \$ledgerNumber) { number invoices(first: \$first, after: \$cursor) { pageInfo { endCursor hasNextPage } edges { node { id firstIssued annulledBy { id firstIssued } } } } __typename } number __typename } }"
  }
}
