/*
 * Describes a GraphQL query that fetches one account's ledgers by account number, and the Kotlin
 * classes its response is read into. The Apollo runtime takes the query text, operation id, name,
 * variable writer, response adapter and root field from an instance. AccountWrapperAdapter4 parses
 * the reply into GetLedgersData. The result tree runs from the account to its ledgers, then each
 * ledger's agreement edges, each edge's node, its supply point and its property. Every class
 * compares and hashes the same fields it holds, so equal results give equal hashes.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.AgreementsQuery
import app.banking.QuerySchema
import app.graphql.adapter.AccountNumberVariablesWriter
import app.graphql.adapter.AccountWrapperAdapter4

/**
 * Only accountNumber varies between instances. It fills the non-null $accountNumber variable of
 * the document, so two queries with the same number are equal and hash alike.
 */
class GetLedgersQuery(val accountNumber: String) : Query<GetLedgersQuery.GetLedgersData> {
    /**
     * Wraps the shared adapter with obj() so the top-level JSON object is read into
     * GetLedgersData.
     */
    override fun adapter(): Adapter<GetLedgersData> = AccountWrapperAdapter4.obj()

    /**
     * Fixed operation id that does not depend on accountNumber, so every instance reports the same
     * id.
     */
    override fun id(): String = "79a08fefdbe3f5768cb314fe13189bd319dbb6fba198fe7236df33954065007d"

    override fun document(): String = getDocument()

    /**
     * Variables are written by the shared AccountNumberVariablesWriter, which receives this
     * instance and the caller's flags unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = AccountNumberVariablesWriter.write(writer,this,customScalarAdapters,withDefaultValues)

    /**
     * Root field named data on the schema's query type; its selections come from AgreementsQuery
     * rather than from this class.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.queryType).selections(AgreementsQuery.selections).build()

    override fun name(): String = "GetLedgers"

    /**
     * Equality depends on accountNumber alone, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetLedgersQuery) return false
        if (this.accountNumber != other.accountNumber) return false
        return true
    }

    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    override fun toString(): String {
        return "GetLedgersQuery(accountNumber=" + accountNumber + ")"
    }

    /**
     * Account object of the response. The nullable fields mirror optional response fields, while
     * __typename is required.
     */
    class LedgersAccount(val ledgers: List<Ledger>?, val number: String?, val __typename: String) {
        /**
         * Computed on each read: null when ledgers is null, otherwise a new list built by
         * filterNotNull.
         */
        val ledgersCopy: List<Ledger>?
            get() = if (ledgers != null) (ledgers).filterNotNull() else null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgersAccount) return false
            if (this.ledgers != other.ledgers) return false
            if (this.number != other.number) return false
            if (this.__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31, with each null counting as 0. With ledgers and
            // number both null, the result is just __typename.hashCode().
            return (((ledgers?.hashCode() ?: 0) * 31 + (number?.hashCode() ?: 0)) * 31 + __typename.hashCode())
        }

        override fun toString(): String {
            // Prints under the label Account rather than the class name; Edge, Node, Property,
            // SupplyPoint and Data below do the same.
            return "Account(ledgers=" + ledgers + ", number=" + number + ", __typename=" + __typename + ")"
        }
    }

    /**
     * Holds the agreement edges of one ledger; the document asks for at most the first 10.
     */
    class LedgersAgreements(val edges: List<LedgersEdge>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgersAgreements) return false
            if (this.edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "Agreements(edges=" + edges + ")"
        }
    }

    /**
     * Top of the parsed result; account is null when the response carries no account, and hashCode
     * is then 0.
     */
    class GetLedgersData(val account: LedgersAccount?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetLedgersData) return false
            if (this.account != other.account) return false
            return true
        }

        override fun hashCode(): Int {
            return account?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(account=" + account + ")"
        }
    }

    /**
     * node may be null, so callers must check each edge before reading isActive or supplyPoint.
     */
    class LedgersEdge(val node: LedgerNode?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgersEdge) return false
            if (this.node != other.node) return false
            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=" + node + ")"
        }
    }

    /**
     * One ledger as requested in the document. Every scalar is nullable, and balance is read as an
     * Int.
     */
    class Ledger(
        val agreements: LedgersAgreements?,
        val name: String?,
        val number: String?,
        val ledgerType: String?,
        val balance: Int?,
        val acceptsPayments: Boolean?,
        val supportsInvoices: Boolean?,
        val supportsStatements: Boolean?,
        val __typename: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ledger) return false
            if (this.agreements != other.agreements) return false
            if (this.name != other.name) return false
            if (this.number != other.number) return false
            if (this.ledgerType != other.ledgerType) return false
            if (this.balance != other.balance) return false
            if (this.acceptsPayments != other.acceptsPayments) return false
            if (this.supportsInvoices != other.supportsInvoices) return false
            if (this.supportsStatements != other.supportsStatements) return false
            if (this.__typename != other.__typename) return false
            return true
        }

        /**
         * Combines nine fields with multiplier 31 in constructor order, with nulls contributing 0.
         * Every field that equals compares also affects the hash, so adding a field means updating
         * both methods.
         */
        override fun hashCode(): Int {
            var result = agreements?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (number?.hashCode() ?: 0)
            result = 31 * result + (ledgerType?.hashCode() ?: 0)
            result = 31 * result + (balance?.hashCode() ?: 0)
            result = 31 * result + (acceptsPayments?.hashCode() ?: 0)
            result = 31 * result + (supportsInvoices?.hashCode() ?: 0)
            result = 31 * result + (supportsStatements?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }

        override fun toString(): String {
            return "Ledger(agreements=" + agreements + ", name=" + name + ", number=" + number + ", ledgerType=" +
                    ledgerType + ", balance=" + balance + ", acceptsPayments=" + acceptsPayments + ", " +
                    "supportsInvoices=" + supportsInvoices + ", supportsStatements=" + supportsStatements +
                    ", __typename=" + __typename + ")"
        }
    }

    /**
     * supplyPoint is non-null, so its hash is always included; only isActive may be null.
     */
    class LedgerNode(val isActive: Boolean?, val supplyPoint: LedgerSupplyPoint) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgerNode) return false
            if (this.isActive != other.isActive) return false
            if (this.supplyPoint != other.supplyPoint) return false
            return true
        }

        override fun hashCode(): Int {
            return (isActive?.hashCode() ?: 0) * 31 + supplyPoint.hashCode()
        }

        override fun toString(): String {
            return "Node(isActive=" + isActive + ", supplyPoint=" + supplyPoint + ")"
        }
    }

    /**
     * Property reached through a supply point, carrying only its id and __typename.
     */
    class LedgerProperty(val id: String?, val __typename: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgerProperty) return false
            if (this.id != other.id) return false
            if (this.__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int {
            return (id?.hashCode() ?: 0) * 31 + __typename.hashCode()
        }

        override fun toString(): String {
            return "Property(id=" + id + ", __typename=" + __typename + ")"
        }
    }

    /**
     * property may be null, and hashCode is then 0.
     */
    class LedgerSupplyPoint(val property: LedgerProperty?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LedgerSupplyPoint) return false
            if (this.property != other.property) return false
            return true
        }

        override fun hashCode(): Int {
            return property?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SupplyPoint(property=" + property + ")"
        }
    }

    companion object {
        /**
         * Query text sent for this operation. The \$ escapes keep $accountNumber literal in the
         * Kotlin string, and the ledger fields appear in the same order as the Ledger constructor.
         */
        fun getDocument() = "query GetLedgers(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { ledgers { agreements(first: 10) { edges { node { isActive supplyPoint { property { id __typename } } } } } name number ledgerType balance acceptsPayments supportsInvoices supportsStatements __typename } number __typename } }"
    }
}
