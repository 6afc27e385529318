/*
 * Builds the GraphQL query that requests up to two gas meter readings for one account and meter,
 * and holds the typed result. Apollo sends name(), id() and document(), writes both variables
 * through AccountMeterInputAdapter, and parses the response with GasMeterReadingsAdapter. That
 * parse builds Data, GasMeterReadings, Edge and Node in that nesting. Each class compares and
 * hashes by value, so equal inputs or equal responses produce equal objects.
 */
package account.tariffcodes

import app.graphql.adapters2.AccountMeterInputAdapter
import app.graphql.adapters2.GasMeterReadingsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import selections.GasMeterReadingsQuery
import app.energy.control.QueryFields

/**
 * The two constructor strings are the query's whole state and the only inputs to equals and
 * hashCode.
 */
class RecentGasMeterReadingsQuery(
    val accountNumber: String,
    val meterId: String
) : Query<RecentGasMeterReadingsQuery.Data> {
    /**
     * Always the companion constant; it does not vary with accountNumber or meterId.
     */
    override fun id(): String =
        OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Hands this query to AccountMeterInputAdapter.write as the source of the values for
     * $accountNumber and $meterId, both declared as String! in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountMeterInputAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * obj() turns GasMeterReadingsAdapter into the Adapter<Data> that reads the data object of a
     * response.
     */
    override fun adapter(): Adapter<Data> = GasMeterReadingsAdapter.obj()

    /**
     * The root field is data on the query type, with the selection set taken from
     * GasMeterReadingsQuery.gasMeterReadingsSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(GasMeterReadingsQuery.gasMeterReadingsSelections)
        .build()

    override fun document(): String = getDocument()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentGasMeterReadingsQuery) return false

        if (accountNumber != other.accountNumber) return false
        if (meterId != other.meterId) return false

        return true
    }

    /**
     * With accountNumber "1" (49) and meterId "2" (50) the result is 31 * 49 + 50 = 1569.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + meterId.hashCode()
        return result
    }

    override fun toString(): String =
        "GetRecentGasMeterReadingsQuery(accountNumber=$accountNumber, meterId=$meterId)"

    /**
     * gasMeterReadings is nullable; a response with that field null still parses, and hashCode
     * then returns 0.
     */
    class Data(val gasMeterReadings: GasMeterReadings?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (gasMeterReadings != other.gasMeterReadings) return false

            return true
        }

        override fun hashCode(): Int {
            return gasMeterReadings?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(gasMeterReadings=$gasMeterReadings)"
    }

    /**
     * equals compares edges as ordered lists, so the same edges in a different order are not
     * equal.
     */
    class GasMeterReadings(val edges: List<Edge>) {
        // Edges without null entries
        fun copyEdges(): List<Edge> = edges.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMeterReadings) return false

            if (edges != other.edges) return false

            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String = "GasMeterReadings(edges=$edges)"
    }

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

    /**
     * readAt is a kotlin.time Instant and may be null, as may source; only id is required.
     */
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
         * The nullable readAt and source hash to 0 when null, so Node("x", null, null) gives 31 *
         * 31 * 120 = 115320.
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
                "d273bc20a737ab226e831715296715872230fd94223f2f24f3d54f6e4e7d1c1c"

        private const val OPERATION_NAME: String = "GetRecentGasMeterReadings"

        /**
         * first: 2 caps the request at two readings, and the node fields id, readAt and source
         * line up with the Node constructor.
         */
        private const val document: String =
            "query GetRecentGasMeterReadings(\$accountNumber: String!, \$meterId: String!) { gasMeterReadings(first: 2, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { id readAt source } } } }"

        fun getDocument(): String = document
    }
}
