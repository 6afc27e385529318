/*
 * Describes one GraphQL query that loads an account's ledger, a page of its invoices ordered by
 * `FINALIZED_AT_DESC`, and up to 20 transactions per invoice. The query's four variables are
 * written by `QueryVariablesAdapter`, and responses are read through `ADAPTER` into the nested
 * data classes. Those classes follow the selection tree: `Data`, `Account`, `Ledger`, `Invoices`,
 * `Edge`, `Node`, `Transactions`, `Edge1`, `Node1`. To get the next page of invoices, pass
 * `PageInfo.endCursor` back as `invoiceCursor` while `hasNextPage` is true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.InvoiceTransaction
import unnamed.ObjectTypes
import unnamed.QueryDataAdapter
import unnamed.QuerySelections
import unnamed.QueryVariablesAdapter

/**
 * Each instance holds one set of variables. A null `invoiceCursor` is allowed because
 * `$invoiceCursor` is the only nullable variable in the document, and it feeds the `after`
 * argument of `invoices`.
 */
data class GetInvoicesAndTransactionsQuery(
	val accountNumber: String,
	val ledgerNumber: String,
	val first: Int,
	val invoiceCursor: String?
) : Query<GetInvoicesAndTransactionsQuery.Data> {
	/**
	 * Returns a fixed identifier string that does not change with the variable values.
	 */
	override fun id() = "b2bc731c87a73c5e21f7105429f1eb46ce815ccae26cbc8287df691648fec040"

	override fun name() = "GetInvoicesAndTransactions"

	override fun document() = getDocument()

	override fun rootField() = ROOT_FIELD

	override fun adapter() = ADAPTER

	/**
	 * The adapter receives this instance, so it reads the variables from these properties, and
	 * `withDefaultValues` is passed through unchanged.
	 */
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean
	) = QueryVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

	data class DocumentDebtPosition(
		val __typename: String,
		val dueDate: DateValue,
		val expectedAmount: Int,
		val remainingAmount: Int
	)

	/**
	 * Each `onBill*` field matches one `... on` branch and holds that branch's `id` when the node
	 * has that concrete type. `invoiceTransaction` carries the fields of the shared fragment.
	 */
	data class Node1(
		val __typename: String,
		val id: String?,
		val onBillCharge: OnBillCharge?,
		val onBillCredit: OnBillCredit?,
		val onBillPayment: OnBillPayment?,
		val onBillRefund: OnBillRefund?,
		val invoiceTransaction: InvoiceTransaction
	)

	data class Edge(val __typename: String, val node: Node?)

	/**
	 * Holds paging info for an invoice's transactions, kept apart from `PageInfo`, which pages the
	 * invoices.
	 */
	data class PageInfo1(
		val __typename: String,
		val endCursor: String?,
		val hasNextPage: Boolean
	)

	data class OnBillPayment(val id: String?)

	data class AnnulledBy(val __typename: String, val id: Int)

	data class OnBillCredit(val id: String?)

	data class Ledger(
		val __typename: String,
		val number: String?,
		val invoices: Invoices?
	)

	data class OnBillRefund(val id: String?)

	data class PageInfo(
		val __typename: String,
		val endCursor: String?,
		val hasNextPage: Boolean
	)

	data class Account(
		val __typename: String,
		val ledgers: List<Ledger>?,
		val number: String?
	)

	data class Transactions(
		val __typename: String,
		val edges: List<GetInvoicesAndTransactionsQuery.Edge1>,
		val pageInfo: PageInfo1
	)

	/**
	 * Holds one invoice. Its `transactions` are capped by the literal `first: 20` in the document,
	 * and no cursor variable reaches that list.
	 */
	data class Node(
		val __typename: String,
		val id: Int?,
		val firstIssued: DateTimeAdapter?,
		val annulledBy: AnnulledBy?,
		val pdfUrl: String?,
		val documentDebtPosition: DocumentDebtPosition?,
		val transactions: GetInvoicesAndTransactionsQuery.Transactions?
	)

	data class Edge1(val __typename: String, val node: Node1?)

	data class Data(val account: Account?) : Query.Data

	data class Invoices(
		val __typename: String,
		val pageInfo: PageInfo,
		val edges: List<Edge>
	)

	data class OnBillCharge(val id: String?)

	companion object {
		/**
		 * The root field is named `data`, and its selections come from `QuerySelections`, so it
		 * must agree with the document text.
		 */
		private val ROOT_FIELD: CompiledField = CompiledField
				.Builder("data", ObjectTypes.Companion.getType())
				.selections(QuerySelections.INSTANCE.getRoot())
				.build()

		/**
		 * `obj()` wraps `QueryDataAdapter` so it reads and writes a whole JSON object as `Data`.
		 */
		private val ADAPTER: Adapter<Data> = QueryDataAdapter.INSTANCE.obj()

		fun getDocument() = "query GetInvoicesAndTransactions(\$accountNumber: String!, \$ledgerNumber: String!, \$first: Int!, \$invoiceCursor: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename number invoices(first: \$first, after: \$invoiceCursor, orderBy: FINALIZED_AT_DESC) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id firstIssued annulledBy { __typename id } pdfUrl documentDebtPosition { __typename dueDate expectedAmount remainingAmount } transactions(first: 20) { __typename edges { __typename node { __typename ...InvoiceTransaction id ... on BillCharge { id } ... on BillCredit { id } ... on BillPayment { id } ... on BillRefund { id } } } pageInfo { __typename endCursor hasNextPage } } } } } } number } }  fragment InvoiceTransaction on BillTransactionType { __typename amounts { __typename gross } createdAt id title reasonCode ... on BillCharge { id title amounts { __typename gross } postedDate consumption { __typename startDate endDate quantity unit } } ... on BillCredit { id title amounts { __typename gross } postedDate } ... on BillPayment { id title amounts { __typename gross } postedDate } ... on BillRefund { id title amounts { __typename gross } postedDate } }"
	}
}
