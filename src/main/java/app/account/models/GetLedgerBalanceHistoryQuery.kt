/*
 * Describes a GraphQL query that fetches one ledger of one account, together with one page of that
 * ledger's transactions. The nested data classes mirror the response: Data holds Account, whose
 * ledgers hold Transactions, a list of edges wrapping nodes plus PageInfo. Responses are parsed
 * through the adapter returned by adapter(), and the variables are written by
 * AccountFilterInputAdapter from this instance. To page onward, a caller passes PageInfo.endCursor
 * as the next cursor while hasNextPage is true.
 */
package app.account.models

import app.account.queries.TransactionsQuery
import app.action.model.TransactionTypeAmount
import app.banking.QuerySchema
import app.graphql.adapter.AccountFilterInputAdapter
import app.graphql.adapter.GetLedgerBalanceHistoryQuery_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * A null cursor starts at the first page; queryText declares cursor as nullable String, while the
 * other two variables are non-null String!.
 */
class GetLedgerBalanceHistoryQuery(
	val accountNumber: String,
	val ledgerNumber: String,
	val cursor: String?,
) : Query<GetLedgerBalanceHistoryQuery.Data> {
	@Suppress("PropertyName")
	data class Data(
		val account: Account?,
	) : Query.Data

	@Suppress("PropertyName")
	data class Account(
		val number: String?,
		val ledgers: List<Ledger>?,
		val __typename: String,
	)

	@Suppress("PropertyName")
	data class Ledger(
		val name: String?,
		val ledgerType: String?,
		val balance: Int?,
		val transactions: Transactions?,
		val number: String?,
		val __typename: String,
	)

	data class Transactions(
		val edges: List<Edge?>,
		val pageInfo: PageInfo,
	) {
		// Edges with null entries left out
		val edgesSnapshot: List<Edge>
			get() {
				// Builds a new filtered list on every read, so callers that iterate it more than
				// once should keep the result.
				return edges.filterNotNull()
			}
	}

	data class Edge(
		val node: Node?,
	)

	@Suppress("PropertyName")
	data class Node(
		val __typename: String,
		val id: String?,
		val postedDate: kotlinx.datetime.LocalDate?,
		val balanceCarriedForward: Int?,
		val isHeld: Boolean?,
		val title: String?,
		val onCharge: OnCharge?,
		val transactionTypeAmount: TransactionTypeAmount,
	)

	data class PageInfo(
		val endCursor: String?,
		val hasNextPage: Boolean,
	)

	data class OnCharge(
		val consumption: Consumption?,
	)

	data class Consumption(
		val startDate: kotlinx.datetime.LocalDate?,
		val endDate: kotlinx.datetime.LocalDate?,
		val quantity: Double?,
	)

	override fun adapter(): Adapter<Data> {
		/**
		 * obj() wraps the generated Data adapter so it reads the response's data object.
		 */
		return GetLedgerBalanceHistoryQuery_ResponseAdapter.Data.obj()
	}

	override fun id(): String {
		// A fixed identifier for this operation; it does not vary with the variable values.
		return "77ae986455cb86fd84c93889f593d17511fcb5c55f7fecab85e3a236acf41651"
	}

	override fun document(): String {
		return queryText
	}

	override fun rootField(): CompiledField {
		// The root field takes its selections from TransactionsQuery rather than from a selection
		// set declared in this class.
		return CompiledField.Builder("data", QuerySchema.QueryType)
			.selections(TransactionsQuery.selections)
			.build()
	}

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		AccountFilterInputAdapter
			.writeVariables(
				writer,
				this,
				customScalarAdapters,
				withDefaultValues,
			)
	}

	override fun name(): String {
		return "GetLedgerBalanceHistory"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetLedgerBalanceHistoryQuery) return false
		// Two queries are equal only when all three variables match, and a null cursor equals
		// another null cursor.
		return accountNumber == other.accountNumber &&
			ledgerNumber == other.ledgerNumber &&
			cursor == other.cursor
	}

	override fun toString(): String {
		return "GetLedgerBalanceHistoryQuery(accountNumber=$accountNumber," +
			" ledgerNumber=$ledgerNumber, cursor=$cursor)"
	}

	override fun hashCode(): Int {
		// A null cursor contributes 0, so for that case the hash is (accountNumber.hashCode() * 31
		// + ledgerNumber.hashCode()) * 31, which stays consistent with equals.
		return ((accountNumber.hashCode() * 31 + ledgerNumber.hashCode()) * 31 + (cursor?.hashCode()
			?: 0))
	}

	companion object {
		/**
		 * The page size is fixed at 10. Payment and Refund nodes take the net amount and Credit
		 * and Charge nodes take the gross amount, and Charge nodes also select consumption, which
		 * fills OnCharge.
		 */
		val queryText: String =
			"query GetLedgerBalanceHistory(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { number ledgers(ledgerNumber: ${'$'}ledgerNumber) { name ledgerType balance transactions(first: 10, after: ${'$'}cursor) { edges { node { __typename id postedDate balanceCarriedForward isHeld title ...TransactionTypeAmount ... on Charge { consumption { startDate endDate quantity } } } } pageInfo { endCursor hasNextPage } } number __typename } __typename } }  fragment TransactionNetAmountOnly on TransactionType { amounts { net } }  fragment TransactionGrossAmountOnly on TransactionType { amounts { gross } }  fragment TransactionTypeAmount on TransactionType { __typename ... on Payment { __typename ...TransactionNetAmountOnly } ... on Refund { __typename ...TransactionNetAmountOnly } ... on Credit { __typename ...TransactionGrossAmountOnly } ... on Charge { __typename ...TransactionGrossAmountOnly } }"
	}
}
