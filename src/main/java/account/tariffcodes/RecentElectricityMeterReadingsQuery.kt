/*
 * Builds the GraphQL query that requests up to two electricity meter readings for one account and
 * meter, and holds the typed result. Apollo takes name(), id() and document() for the request and
 * calls serializeVariables to write both variables. It then hands the response to adapter(), which
 * builds Data, ElectricityMeterReadings, Edge and Node in that nesting. Every class compares and
 * hashes by value, so two queries built from equal strings are interchangeable.
 */
package account.tariffcodes

import app.graphql.adapters2.BankAccountInputWriter
import app.graphql.adapters2.ElectricityMeterReadingsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import selections.ElectricityMeterReadingsQuery
import app.energy.control.QueryFields

/**
 * accountNumber and meterId are the only state; they feed the $accountNumber and $meterId
 * variables and decide equality.
 */
class RecentElectricityMeterReadingsQuery(
    val accountNumber: String,
    val meterId: String
) : Query<RecentElectricityMeterReadingsQuery.Data> {
    /**
     * Returns the companion constant, so every instance reports the same id whatever its
     * variables.
     */
    override fun id(): String =
        OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query to BankAccountInputWriter.writeAccountAndMeter as the source of the
     * variable values; the document declares both variables as String!, so neither may be left
     * out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BankAccountInputWriter.writeAccountAndMeter(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * obj() wraps ElectricityMeterReadingsAdapter into the Adapter<Data> that parses the
     * response's data object.
     */
    override fun adapter(): Adapter<Data> = ElectricityMeterReadingsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(ElectricityMeterReadingsQuery.electricityMeterReadingsSelections)
        .build()

    override fun document(): String = getDocument()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentElectricityMeterReadingsQuery) return false

        if (accountNumber != other.accountNumber) return false
        if (meterId != other.meterId) return false

        return true
    }

    /**
     * Folds the two strings as 31 * accountNumber.hashCode() + meterId.hashCode(); with "a" (97)
     * and "b" (98) that is 31 * 97 + 98 = 3105, while the swapped pair gives 31 * 98 + 97 = 3135,
     * so argument order matters.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + meterId.hashCode()
        return result
    }

    override fun toString(): String =
        "GetRecentElectricityMeterReadingsQuery(accountNumber=$accountNumber, meterId=$meterId)"

    /**
     * The reading list is nullable, so a null field still yields a Data, whose hash is then 0.
     */
    class Data(val electricityMeterReadings: ElectricityMeterReadings?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (electricityMeterReadings != other.electricityMeterReadings) return false

            return true
        }

        override fun hashCode(): Int {
            return electricityMeterReadings?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(electricityMeterReadings=$electricityMeterReadings)"
    }

    class ElectricityMeterReadings(val edges: List<Edge>) {
        // Edges without null entries
        fun copyEdges(): List<Edge> = edges.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ElectricityMeterReadings) return false

            if (edges != other.edges) return false

            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String = "ElectricityMeterReadings(edges=$edges)"
    }

    /**
     * node may be null; two edges with null nodes are equal and both hash to 0.
     */
    class Edge(val node: Node?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false

            if (node != other.node) return false

            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String = "Edge(node=$node)"
    }

    class Node(
        val id: String,
        val readAt: Instant?,
        val source: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (id != other.id) return false
            if (readAt != other.readAt) return false
            if (source != other.source) return false

            return true
        }

        /**
         * readAt.hashCode() and source.hashCode() use Kotlin's nullable hashCode, which gives 0
         * for null; Node("x", null, null) hashes to 31 * 31 * 120 = 115320.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + readAt.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String = "Node(id=$id, readAt=$readAt, source=$source)"
    }

    companion object {
        private const val OPERATION_ID: String =
                "b16ec3f3fe1fa43276d4fb04ed4e574c3d73ef90ad66b1b1f2b817675383da2f"

        private const val OPERATION_NAME: String = "GetRecentElectricityMeterReadings"

        /**
         * first: 2 limits the request to two readings, and the node fields id, readAt and source
         * match the Node constructor in order.
         */
        private const val document: String =
            "query GetRecentElectricityMeterReadings(\$accountNumber: String!, \$meterId: String!) { electricityMeterReadings(first: 2, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { id readAt source } } } }"

        fun getDocument(): String = document
    }
}
