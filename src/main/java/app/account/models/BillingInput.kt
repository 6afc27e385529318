/*
 * Fetches one page of an account's transaction history through Apollo: an instance carries the
 * account number and an optional cursor, serializeVariables writes them as the query variables,
 * and adapter() parses the reply into Data. The reply nests Data, Account, Transactions, Edge,
 * Node, then OnCharge and Consumption for charges, with PageInfo beside the edges. To page through
 * the history, build a new instance with the previous PageInfo endCursor while hasNextPage is
 * true. Each nested type is an immutable value holder whose equals and hashCode compare every
 * field, so equal replies compare equal.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.collections.filterNotNull
import app.account.queries.TransactionsQuery2
import app.action.model.TransactionTypeAmount
import app.banking.CurrencyEnumValue
import app.banking.QuerySchema
import app.graphql.adapter.AccountWrapperAdapter3
import app.graphql.adapter.CursorInputAdapter
import dm.LocalDate

/**
 * Description: Retrieves account transactions (charges, payments, refunds, credits), one page at a time.
 * */
class BillingInput(accountNumber: String, cursor: String?) : Query<BillingInput.Data> {
    /**
     * Required; sent as the non-null $accountNumber variable, and each page request for the same
     * account must reuse it.
     */
    private val accountNumber: String
    /**
     * Null asks for the first page; otherwise it holds the endCursor of an earlier page and is
     * sent as the `after` argument of transactions.
     */
    private val cursor: String?
    override fun id(): String {
        // Constant identifier for this operation; it does not depend on the variables, so every
        // page for every account reports the same value.
        return "d7e7cb0581aaa18abf2f0147e477462bbf96ccbcb1036ea519c979d49c6d2d79"
    }

    override fun document(): String {
        // Delegates to the companion so the query text can be read without building an instance.
        return Companion.document()
    }

    override fun name(): String {
        return "GetTransactionHistory"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes accountNumber and cursor into the JSON variables object; withDefaultValues is
        // passed through unchanged.
        CursorInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps AccountWrapperAdapter3 so it reads the whole response object into Data.
        return AccountWrapperAdapter3.obj()
    }

    override fun rootField(): CompiledField {
        // Describes the response shape as a field named "data" on the query root type; the
        // selections from TransactionsQuery2 must list the same fields as the text in document(),
        // or data read through this description will not match what adapter() parses.
        return CompiledField.Builder("data", QuerySchema.getQueryType()).selections(TransactionsQuery2.getSelections())
            .build()
    }

    fun getAccountNumber(): String {
        return accountNumber
    }

    fun getCursor(): String? {
        return cursor
    }

    /**
     * Two queries are equal when both the account number and the cursor match, so the same page of
     * the same account yields equal instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BillingInput) {
            return false
        }
        val that: BillingInput = other
        // Null-aware comparison: both null counts as equal, and one null with the other set counts
        // as different.
        if (if (accountNumber == null) that.accountNumber != null else accountNumber != that.accountNumber) return false
        return if (cursor == null) that.cursor == null else cursor == that.cursor
    }

    override fun hashCode(): Int {
        // Combines the two variables as 31 * h(accountNumber) + h(cursor), with a null cursor
        // adding 0; for example, an account number hashing to 5 with no cursor gives 155.
        var result: Int = accountNumber.hashCode()
        result = 31 * result + (if (cursor == null) 0 else cursor.hashCode())
        return result
    }

    override fun toString(): String {
        return "GetTransactionHistoryQuery(accountNumber=$accountNumber, cursor=$cursor)"
    }

    /**
     * Top-level result; account is null when the response has no account for the number sent.
     */
    class Data(private val account: Account?) : Query.Data {
        fun getAccount(): Account? {
            return account
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that: Data = other
            return if (account == null) that.account == null else account == that.account
        }

        override fun hashCode(): Int {
            return if (account == null) 0 else account.hashCode()
        }

        override fun toString(): String {
            return "Data(account=$account)"
        }

    }

    /**
     * The account object from the response; typename holds the `__typename` value the server
     * returns.
     */
    class Account(
        private val transactions: Transactions?,
        private val number: String?,
        private val typename: String
    ) {
        fun getNumber(): String? {
            return number
        }

        fun getTransactions(): Transactions? {
            return transactions
        }

        fun getTypename(): String {
            return typename
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Account) {
                return false
            }
            val that: Account = other
            if (if (transactions == null) that.transactions != null else transactions != that.transactions) return false
            if (if (number == null) that.number != null else number != that.number) return false
            return if (typename == null) that.typename == null else typename == that.typename
        }

        override fun hashCode(): Int {
            var __result = if (transactions == null) 0 else transactions.hashCode()
            __result = 31 * __result + (if (number == null) 0 else number.hashCode())
            __result = 31 * __result + typename.hashCode()
            return __result
        }

        override fun toString(): String {
            return ("Account(transactions=" + transactions
                    + ", number=" + number
                    + ", __typename=" + typename
                    + ")")
        }

    }

    /**
     * One page of transactions: edges keep the server's order, and pageInfo tells whether another
     * page exists and which cursor requests it.
     */
    class Transactions(private val edges: List<Edge>, private val pageInfo: PageInfo) {
        fun getEdges(): List<Edge> {
            return edges
        }

        fun getPageInfo(): PageInfo {
            return pageInfo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Transactions) {
                return false
            }
            val that: Transactions = other
            return if (edges == that.edges) {
                pageInfo == that.pageInfo
            } else false
        }

        override fun hashCode(): Int {
            var __result = edges.hashCode()
            __result = 31 * __result + pageInfo.hashCode()
            return __result
        }

        override fun toString(): String {
            return ("Transactions(edges=" + edges
                    + ", pageInfo=" + pageInfo
                    + ")")
        }

        /**
         * Returns a new list holding only the non-null edges of this page, leaving the stored list
         * unchanged.
         */
        fun copyEdges(): List<Edge> {
            return edges.filterNotNull()
        }

    }

    /**
     * Wraps one transaction; node may be null when the server sends an empty edge.
     */
    class Edge(private val node: Node?) {
        fun getNode(): Node? {
            return node
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            val that: Edge = other
            return if (node == null) that.node == null else node == that.node
        }

        override fun hashCode(): Int {
            return if (node == null) 0 else node.hashCode()
        }

        override fun toString(): String {
            return "Edge(node=" + node + ")"
        }

    }

    /**
     * One transaction. typename is the concrete kind, such as Payment, Refund, Credit or Charge;
     * onCharge corresponds to the `... on Charge` selection; and transactionTypeAmount comes from
     * the TransactionTypeAmount fragment, which selects the net amount for Payment and Refund and
     * the gross amount for Credit and Charge.
     */
    class Node(
        private val typename: String,
        private val id: String?,
        private val postedDate: LocalDate?,
        private val balanceCarriedForward: Int?,
        private val isHeld: Boolean?,
        private val title: String?,
        private val onCharge: OnCharge?,
        private val transactionTypeAmount: TransactionTypeAmount
    ) {
        fun getBalanceCarriedForward(): Int? {
            return balanceCarriedForward
        }

        fun getId(): String? {
            return id
        }

        fun getOnCharge(): OnCharge? {
            return onCharge
        }

        fun getPostedDate(): LocalDate? {
            return postedDate
        }

        fun getTitle(): String? {
            return title
        }

        fun getTransactionTypeAmount(): TransactionTypeAmount {
            return transactionTypeAmount
        }

        fun getTypename(): String {
            return typename
        }

        fun getIsHeld(): Boolean? {
            return isHeld
        }

        /**
         * Compares all eight fields, returning false at the first difference; nullable fields
         * match when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            val that: Node = other
            if (if (typename == null) that.typename != null else typename != that.typename) return false
            if (if (id == null) that.id != null else id != that.id) return false
            if (if (postedDate == null) that.postedDate != null else postedDate != that.postedDate) return false
            if (if (balanceCarriedForward == null) that.balanceCarriedForward != null else !balanceCarriedForward.equals(
                    that.balanceCarriedForward
                )
            ) return false
            if (if (isHeld == null) that.isHeld != null else !isHeld.equals(that.isHeld)) return false
            if (if (title == null) that.title != null else title != that.title) return false
            if (if (onCharge == null) that.onCharge != null else onCharge != that.onCharge) return false
            return transactionTypeAmount == that.transactionTypeAmount
        }

        /**
         * Folds the same eight fields in the same order with the factor 31 and uses 0 for null, so
         * nodes that are equal under equals also hash alike.
         */
        override fun hashCode(): Int {
            var __result = typename.hashCode()
            __result = 31 * __result + (if (id == null) 0 else id.hashCode())
            __result = 31 * __result + (if (postedDate == null) 0 else postedDate.hashCode())
            __result = 31 * __result + if (balanceCarriedForward == null) 0 else balanceCarriedForward.hashCode()
            __result = 31 * __result + if (isHeld == null) 0 else isHeld.hashCode()
            __result = 31 * __result + (if (title == null) 0 else title.hashCode())
            __result = 31 * __result + if (onCharge == null) 0 else onCharge.hashCode()
            __result = 31 * __result + transactionTypeAmount.hashCode()
            return __result
        }

        override fun toString(): String {
            return ("Node(__typename=" + typename
                    + ", id=" + id
                    + ", postedDate=" + postedDate
                    + ", balanceCarriedForward=" + balanceCarriedForward
                    + ", isHeld=" + isHeld
                    + ", title=" + title
                    + ", onCharge=" + onCharge
                    + ", transactionTypeAmount=" + transactionTypeAmount
                    + ")")
        }

    }

    /**
     * Charge-only detail holding the consumption for the charged period; consumption may be null
     * even on a charge.
     */
    class OnCharge(private val consumption: Consumption?) {
        fun getConsumption(): Consumption? {
            return consumption
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnCharge) {
                return false
            }
            val that: OnCharge = other
            return if (consumption == null) that.consumption == null else consumption == that.consumption
        }

        override fun hashCode(): Int {
            return if (consumption == null) 0 else consumption.hashCode()
        }

        override fun toString(): String {
            return "OnCharge(consumption=" + consumption + ")"
        }

    }

    /**
     * Consumption behind a charge: the start and end dates of the period, the quantity used and
     * its unit, each of which may be null.
     */
    class Consumption(
        private val startDate: LocalDate?,
        private val endDate: LocalDate?,
        private val quantity: Double?,
        private val unit: CurrencyEnumValue?
    ) {
        fun getEndDate(): LocalDate? {
            return endDate
        }

        fun getQuantity(): Double? {
            return quantity
        }

        fun getStartDate(): LocalDate? {
            return startDate
        }

        fun getUnit(): CurrencyEnumValue? {
            return unit
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Consumption) {
                return false
            }
            val that: Consumption = other
            if (if (startDate == null) that.startDate != null else startDate != that.startDate) return false
            if (if (endDate == null) that.endDate != null else endDate != that.endDate) return false
            if (if (quantity == null) that.quantity != null else !quantity.equals(that.quantity)) return false
            // unit is nullable, so == treats two nulls as equal here as well.
            return unit == that.unit
        }

        override fun hashCode(): Int {
            // Same 31-based fold as the other types: startDate, endDate, quantity and unit in
            // order, with 0 standing for null.
            var __result = if (startDate == null) 0 else startDate.hashCode()
            __result = 31 * __result + (if (endDate == null) 0 else endDate.hashCode())
            __result = 31 * __result + (if (quantity == null) 0 else quantity.hashCode())
            __result = 31 * __result + if (unit == null) 0 else unit.hashCode()
            return __result
        }

        override fun toString(): String {
            return ("Consumption(startDate=" + startDate
                    + ", endDate=" + endDate
                    + ", quantity=" + quantity
                    + ", unit=" + unit
                    + ")")
        }

    }

    /**
     * Paging state: endCursor is passed back as the cursor of the next BillingInput, and
     * hasNextPage false marks the last page.
     */
    class PageInfo(private val endCursor: String?, private val hasNextPage: Boolean) {
        fun getEndCursor(): String? {
            return endCursor
        }

        fun getHasNextPage(): Boolean {
            return hasNextPage
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            val that: PageInfo = other
            // endCursor is compared first, null-aware; hasNextPage is checked only when the
            // cursors match.
            return if (if (endCursor == null) that.endCursor != null else endCursor != that.endCursor) false else hasNextPage == that.hasNextPage
        }

        override fun hashCode(): Int {
            var __result = if (endCursor == null) 0 else endCursor.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so a null endCursor with
            // hasNextPage true hashes to 31 * 0 + 1231 = 1231.
            __result = 31 * __result + java.lang.Boolean.hashCode(hasNextPage)
            return __result
        }

        override fun toString(): String {
            return ("PageInfo(endCursor=" + endCursor
                    + ", hasNextPage=" + hasNextPage
                    + ")")
        }

    }

    companion object {
        fun document(): String {
            // Requests at most ten transactions per page with first: 10, starting after $cursor;
            // the fragments at the end supply the net or gross amounts that fill
            // transactionTypeAmount.
            return "query GetTransactionHistory(\$accountNumber: String!, \$cursor: String) { account(accountNumber: \$accountNumber) { transactions(first: 10, after: \$cursor) { edges { node { __typename id postedDate balanceCarriedForward isHeld title ...TransactionTypeAmount ... on Charge { consumption { startDate endDate quantity unit } } } } pageInfo { endCursor hasNextPage } } number __typename } }  fragment TransactionNetAmountOnly on TransactionType { amounts { net } }  fragment TransactionGrossAmountOnly on TransactionType { amounts { gross } }  fragment TransactionTypeAmount on TransactionType { __typename ... on Payment { __typename ...TransactionNetAmountOnly } ... on Refund { __typename ...TransactionNetAmountOnly } ... on Credit { __typename ...TransactionGrossAmountOnly } ... on Charge { __typename ...TransactionGrossAmountOnly } }"
        }
    }

    init {
        // The fields are declared without initializers, so this block must assign both before any
        // getter, equals or hashCode runs.
        this.accountNumber = accountNumber
        this.cursor = cursor
    }
}
