/*
 * Defines a GraphQL query, run through Apollo, that fetches one page of statements for one ledger
 * of an account, plus the classes its response is read into. The constructor values are written as
 * variables by LedgerQueryVariablesWriter. The response is parsed by AccountWrapperAdapter2 into
 * Data, then Account, Ledger, Statements with PageInfo and Edge, then Node and AnnulledBy, in the
 * shape of OPERATION_DOCUMENT. Each class defines equals, hashCode and toString over all its
 * fields, so results and queries with the same values are equal.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.account.queries.StatementsQuery
import app.banking.QuerySchema
import app.graphql.adapter.AccountWrapperAdapter2
import app.graphql.adapter.LedgerQueryVariablesWriter

/**
 * first is the page size and cursor becomes the statements connection's after argument. cursor may
 * be null; passing the previous response's PageInfo.endCursor moves to the next page.
 */
class GetLedgerStatementsQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val first: Int,
  val cursor: String?,
) : Query<GetLedgerStatementsQuery.Data> {

  /**
   * Literal operation id that Apollo reports for this query. Nothing here recomputes it from the
   * document text.
   */
  override fun id(): String =
    "ad2772782aefc025c5e7a8129629b6cb774535c7d721229baad42ef339488e02"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = AccountWrapperAdapter2.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance to LedgerQueryVariablesWriter, which writes the variables from
    // accountNumber, ledgerNumber, first and cursor. The withDefaultValues flag is forwarded as
    // received.
    LedgerQueryVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Root field named data over the schema's query root, with StatementsQuery.selections. Apollo's
   * normalized cache follows these selections, so they have to agree with OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QuerySchema.getRoot())
      .selections(StatementsQuery.selections)
      .build()

  /**
   * Same spelling as the operation name inside OPERATION_DOCUMENT, including the capital G.
   */
  override fun name(): String = "GetLedgerStatements"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Any other type is unequal. Past this check, equality compares all four variables.
    if (other !is GetLedgerStatementsQuery) return false

    return accountNumber == other.accountNumber &&
      ledgerNumber == other.ledgerNumber &&
      first == other.first &&
      cursor == other.cursor
  }

  /**
   * Fields are combined in equals order with a factor of 31. A null cursor adds 0, so it differs
   * from most non-null cursors.
   */
  override fun hashCode(): Int {
    var result = accountNumber.hashCode()
    result = 31 * result + ledgerNumber.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + (cursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GetLedgerStatementsQuery(" +
      "accountNumber=$accountNumber, " +
      "ledgerNumber=$ledgerNumber, " +
      "first=$first, " +
      "cursor=$cursor" +
      ")"
  }

  /**
   * account is null when the response returns no account, and callers must check it first.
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

  /**
   * statements is nullable here, while __typename is always present because the document selects
   * it for each ledger.
   */
  data class Ledger(
    val number: String?,
    val statements: Statements?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ledger) return false

      return number == other.number &&
        statements == other.statements &&
        __typename == other.__typename
    }

    override fun hashCode(): Int {
      var result = number?.hashCode() ?: 0
      result = 31 * result + (statements?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String {
      return "Ledger(" +
        "number=$number, " +
        "statements=$statements, " +
        "__typename=$__typename" +
        ")"
    }
  }

  /**
   * Both fields are non-null, so a page without statements is an empty edges list alongside its
   * PageInfo.
   */
  data class Statements(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Statements) return false

      return pageInfo == other.pageInfo &&
        edges == other.edges
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + edges.hashCode()
      return result
    }

    override fun toString(): String {
      return "Statements(" +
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
     * With endCursor null and hasNextPage false, result is 0, then 31 × 0 + 1237 = 1237, since a
     * false Boolean hashes to 1237 on the JVM.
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
   * A null node means the edge has no statement attached.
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

  /**
   * startAt and endAt are non-null, so the period bounds are always present, while id may be null.
   */
  data class Node(
    val id: Int?,
    val startAt: Instant,
    val endAt: Instant,
    val annulledBy: AnnulledBy?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false

      return id == other.id &&
        startAt == other.startAt &&
        endAt == other.endAt &&
        annulledBy == other.annulledBy
    }

    /**
     * id is used directly as its hash, or 0 when null. The Instant fields always contribute their
     * hashCode because they cannot be null.
     */
    override fun hashCode(): Int {
      var result = id ?: 0
      result = 31 * result + startAt.hashCode()
      result = 31 * result + endAt.hashCode()
      result = 31 * result + (annulledBy?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Node(" +
        "id=$id, " +
        "startAt=$startAt, " +
        "endAt=$endAt, " +
        "annulledBy=$annulledBy" +
        ")"
    }
  }

  /**
   * id is non-null here, unlike Node.id. Only the annulling entry's id and firstIssued are
   * selected.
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

    /**
     * With id 5 and firstIssued null, result is 5, then 31 × 5 + 0 = 155.
     */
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
   * The \$ escapes stop Kotlin from reading the GraphQL variables as string templates. The getter
   * yields the same literal on each call.
   */
  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "query GetLedgerStatements(\$accountNumber: String!, \$ledgerNumber: String!, \$first: Int!, \$cursor: String) { account(accountNumber: \$accountNumber) { ledgers(ledgerNumber: \$ledgerNumber) { number statements(first: \$first, after: \$cursor) { pageInfo { endCursor hasNextPage } edges { node { id startAt endAt annulledBy { id firstIssued } } } } __typename } number __typename } }"
  }
}
