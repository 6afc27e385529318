/*
 * Defines a GraphQL query for the ledgers of one account, found by account number and optionally
 * narrowed to one ledger number, along with the typed result it decodes into. Apollo reads the
 * operation text, name, id and root field from the query object. Variables are written through
 * GetLedgersQueryVariablesAdapter, and responses are decoded by the adapter built from
 * GetLedgersQueryDataAdapter into the nested tree Data, Account, Ledger, Agreements, Edge, Node,
 * SupplyPoint, Property. The companion builds that adapter and the root field once, and all
 * instances share them. Each result class defines equality, hashing and toString field by field,
 * so responses with the same content compare equal.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionHelpers
import unnamed.GetLedgersQueryDataAdapter
import unnamed.GetLedgersQuerySelections
import unnamed.GetLedgersQueryVariablesAdapter
import unnamed.ObjectTypes

/**
 * Being a data class, two queries with the same accountNumber and ledgerNumber are equal. The
 * non-null accountNumber matches String! in the query text, and the nullable ledgerNumber matches
 * the optional String there.
 */
data class GetLedgersQuery(
  val accountNumber: String,
  val ledgerNumber: String?,
) : Query<GetLedgersQuery.Data> {
    /**
     * Returns the single adapter held by the companion instead of building one per call.
     */
    override fun adapter(): Adapter<Data> = adapterDef

    /**
     * The result classes below mirror this selection set field by field, so a change to the text
     * has a matching place in the model.
     */
    override fun document(): String = Document.queryText()

    /**
     * A fixed identifier for the operation. Apollo can send it in place of the full document when
     * persisted queries are used.
     */
    override fun id(): String = "dc04b25dafdc370f46d09191372c9baf9307e8cea54a571625f3738c28b27526"

    override fun name(): String = "GetLedgers"

    override fun rootField(): CompiledField = rootFieldDef

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes withDefaultValues through unchanged, so the variables adapter decides whether
        // defaults are written.
        GetLedgersQueryVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {
        /**
         * The backslash before each dollar sign stops Kotlin string templating, so the GraphQL
         * variables reach the server literally. agreements(first: 10) returns at most ten edges
         * per ledger. __typename is requested at every level, which is why every result class
         * carries a non-null __typename.
         */
        fun queryText(): String =
            "query GetLedgers(\$accountNumber: String!, \$ledgerNumber: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename agreements(first: 10) { __typename edges { __typename node { __typename isActive supplyPoint { __typename property { __typename id } } } } } name number ledgerType balance acceptsPayments supportsInvoices supportsStatements } number } }"

        /**
         * Built once when the companion initialises and shared by every call to adapter().
         */
        private val adapterDef: Adapter<Data> =
            GetLedgersQueryDataAdapter.INSTANCE.obj()

        /**
         * The root field is named "data" and typed with the root type from ObjectTypes, with its
         * selections taken from GetLedgersQuerySelections.
         */
        private val rootFieldDef: CompiledField =
            CompiledField
                .Builder("data", ObjectTypes.INSTANCE.rootType())
                .e(GetLedgersQuerySelections.INSTANCE.root())
                .build()
    }

    /**
     * account is nullable because the response may carry no account for the given number.
     */
    class Data(
        val account: Account?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (account != other.account) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // A null account hashes to 0, so all Data values without an account share one hash
            // code and are also equal.
            val value = account ?: return 0

            return value.hashCode()
        }

        override fun toString(): String = "Data(account=$account)"
    }

    class Account(
        val __typename: String,
        val ledgers: List<Ledger>?,
        val number: String?,
    ) {
        /**
         * Returns null when ledgers is null; otherwise it returns whatever
         * CollectionHelpers.toList gives for the list.
         */
        fun copyOfLedgers(): List<Ledger>? {
            return ledgers?.run {
                CollectionHelpers.toList(this)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Account) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (ledgers != other.ledgers) {
                return false
            }
            if (number != other.number) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Fields are combined with the usual multiply-by-31 scheme, and Int overflow simply
            // wraps. For example, with __typename hashing to h and both ledgers and number null,
            // the result is h*31*31 = 961h.
            result = result * 31 + (ledgers?.hashCode() ?: 0)
            result = result * 31 + (number?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Account(__typename=$__typename, ledgers=$ledgers, number=$number)"
    }

    /**
     * Every field except __typename is nullable, so a ledger missing any requested value still
     * decodes.
     */
    class Ledger(
        val __typename: String,
        val agreements: Agreements?,
        val name: String?,
        val number: String?,
        val ledgerType: String?,
        val balance: Int?,
        val acceptsPayments: Boolean?,
        val supportsInvoices: Boolean?,
        val supportsStatements: Boolean?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Ledger) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (agreements != other.agreements) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (number != other.number) {
                return false
            }
            if (ledgerType != other.ledgerType) {
                return false
            }
            // balance is an Int?, so != compares boxed values by equals; null equals only null.
            if (balance != other.balance) {
                return false
            }
            if (acceptsPayments != other.acceptsPayments) {
                return false
            }
            if (supportsInvoices != other.supportsInvoices) {
                return false
            }
            if (supportsStatements != other.supportsStatements) {
                return false
            }

            return true
        }

        /**
         * Hashes the same nine fields that equals compares, in the same order, so equal ledgers
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (agreements?.hashCode() ?: 0)
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (number?.hashCode() ?: 0)
            result = result * 31 + (ledgerType?.hashCode() ?: 0)
            result = result * 31 + (balance?.hashCode() ?: 0)
            result = result * 31 + (acceptsPayments?.hashCode() ?: 0)
            result = result * 31 + (supportsInvoices?.hashCode() ?: 0)
            result = result * 31 + (supportsStatements?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Ledger(__typename=$__typename, agreements=$agreements, name=$name, number=$number, ledgerType=$ledgerType," +
                " balance=$balance, acceptsPayments=$acceptsPayments, supportsInvoices=$supportsInvoices," +
                " supportsStatements=$supportsStatements)"
    }

    /**
     * edges is non-null, so a present agreements object always has a list, which may be empty and
     * holds at most ten entries per the query text.
     */
    class Agreements(
        val __typename: String,
        val edges: List<Edge>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Agreements) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (edges != other.edges) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // edges cannot be null, so it is hashed directly with no 0 fallback.
            result = result * 31 + edges.hashCode()
            return result
        }

        override fun toString(): String = "Agreements(__typename=$__typename, edges=$edges)"
    }

    /**
     * node is nullable, so a single edge can lack its agreement while the surrounding list still
     * decodes.
     */
    class Edge(
        val __typename: String,
        val node: Node?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (node != other.node) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (node?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Edge(__typename=$__typename, node=$node)"
    }

    /**
     * supplyPoint is non-null, so every decoded node has one, while isActive may be absent.
     */
    class Node(
        val __typename: String,
        val isActive: Boolean?,
        val supplyPoint: SupplyPoint,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (isActive != other.isActive) {
                return false
            }
            if (supplyPoint != other.supplyPoint) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (isActive?.hashCode() ?: 0)
            // supplyPoint is hashed directly because the type rules out null.
            result = result * 31 + supplyPoint.hashCode()
            return result
        }

        override fun toString(): String = "Node(__typename=$__typename, isActive=$isActive, supplyPoint=$supplyPoint)"
    }

    /**
     * property is nullable, so a supply point may come back without a linked property.
     */
    class SupplyPoint(
        val __typename: String,
        val property: Property?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SupplyPoint) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (property != other.property) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (property?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "SupplyPoint(__typename=$__typename, property=$property)"
    }

    /**
     * Only the property's id is requested, and it may be null.
     */
    class Property(
        val __typename: String,
        val id: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Property) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (id != other.id) {
                return false
            }

            return true
        }

        /**
         * With id null this returns just the __typename hash, so properties that differ only in a
         * missing id collide and also compare equal.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Property(__typename=$__typename, id=$id)"
    }
}
