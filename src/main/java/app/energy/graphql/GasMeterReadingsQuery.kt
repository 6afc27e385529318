/*
 * Defines an Apollo GraphQL query that fetches one page of gas meter readings for an account and
 * meter, together with the immutable classes its response decodes into. The query object carries
 * the three variables. Apollo writes them through serializeVariables, sends the text from
 * document(), and parses the reply with adapter() into Data. Data nests a connection of edges
 * holding reading nodes plus a page-info record, and each page after the first is fetched by
 * feeding pageInfo.endCursor back as cursor in a new query. The file opts into kotlin.time's
 * experimental API because readAt is a kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.graphql.adapter2.GasMeterReadingsAdapter
import app.graphql.adapter2.MeterReadingsVariablesAdapter
import app.graphql.selections.GasMeterReadingsSelections
import app.graphql.type.RootQueryType

/**
 * Variables for one request. cursor is nullable and the document declares $cursor as an optional
 * String, so null sends the after argument with no cursor.
 */
class GasMeterReadingsQuery(
    val accountNumber: String,
    val meterId: String,
    val cursor: String?,
) : Query<GasMeterReadingsQuery.Data> {

    /**
     * Response parsing is delegated to GasMeterReadingsAdapter wrapped with Apollo's obj(), which
     * reads the JSON object form of Data.
     */
    override fun adapter(): Adapter<Data> = GasMeterReadingsAdapter.obj()

    /**
     * Constant operation identifier handed to Apollo alongside the document; nothing in this class
     * computes it or checks it against document().
     */
    override fun id(): String = "835efa2137c00901d30ea3870ab0b4f56572856d25420eb0f6fdfe15948af02b"

    override fun document(): String = GasMeterReadingsCompanion.document()

    /**
     * MeterReadingsVariablesAdapter writes the variables from this query. The JSON names it writes
     * have to match $accountNumber, $meterId and $cursor in the document, or the server cannot
     * bind them.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        MeterReadingsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Builds the compiled root field over RootQueryType from the generated selection set, which
     * Apollo uses alongside the parsed Data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", RootQueryType.type).selections(GasMeterReadingsSelections.root).build()

    override fun name(): String = "getMeterReadingsGas"

    /**
     * Equality and hashing use all three variables, with a null cursor hashing as 0. Two queries
     * for the same account and meter therefore differ when one has cursor null and the other
     * carries an end cursor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GasMeterReadingsQuery) return false
        if (accountNumber != other.accountNumber) return false
        if (meterId != other.meterId) return false
        if (cursor != other.cursor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + meterId.hashCode()
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GetMeterReadingsGasQuery(accountNumber=$accountNumber, meterId=$meterId, cursor=$cursor)"

    /**
     * Top-level response. gasMeterReadings is nullable, so two Data with null connections are
     * equal and hash to 0.
     */
    class Data(val gasMeterReadings: GasMeterReadingsConnection?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (gasMeterReadings != other.gasMeterReadings) return false
            return true
        }

        override fun hashCode(): Int = gasMeterReadings?.hashCode() ?: 0

        override fun toString(): String = "Data(gasMeterReadings=$gasMeterReadings)"
    }

    /**
     * One page of results: edges in the order the adapter builds them, plus the paging state. Both
     * fields are non-null, so a page with no readings still has an edges list, which may be empty,
     * and a pageInfo.
     */
    class GasMeterReadingsConnection(
        val edges: List<GasMeterReadingEdge>,
        val pageInfo: GasMeterPageInfo,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMeterReadingsConnection) return false
            if (edges != other.edges) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = edges.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String =
            "GasMeterReadings(edges=$edges, pageInfo=$pageInfo)"
    }

    /**
     * A null node is kept as an edge rather than dropped, so code that iterates edges sees it and
     * has to handle it.
     */
    class GasMeterReadingEdge(val node: GasMeterReadingNode?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMeterReadingEdge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node?.hashCode() ?: 0

        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * One reading. readAt and value are non-null while the other fields may be absent. value stays
     * the String as returned, with no numeric parsing here. This meterId is an Int and is separate
     * from the query's String meterId variable.
     */
    class GasMeterReadingNode(
        val readAt: Instant,
        val value: String,
        val registerObisCode: String?,
        val typeOfRead: String?,
        val origin: String?,
        val meterId: Int?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMeterReadingNode) return false
            if (readAt != other.readAt) return false
            if (value != other.value) return false
            if (registerObisCode != other.registerObisCode) return false
            if (typeOfRead != other.typeOfRead) return false
            if (origin != other.origin) return false
            if (meterId != other.meterId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = readAt.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + (registerObisCode?.hashCode() ?: 0)
            result = 31 * result + (typeOfRead?.hashCode() ?: 0)
            result = 31 * result + (origin?.hashCode() ?: 0)
            result = 31 * result + (meterId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Node(readAt=$readAt, value=$value, registerObisCode=$registerObisCode, typeOfRead=$typeOfRead, origin=$origin, meterId=$meterId)"
    }

    /**
     * Paging state. When hasNextPage is true, endCursor is the value to pass as cursor in the next
     * GasMeterReadingsQuery. Hash example: endCursor null and hasNextPage true give 31 * 0 + 1231
     * = 1231.
     */
    class GasMeterPageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMeterPageInfo) return false
            if (endCursor != other.endCursor) return false
            if (hasNextPage != other.hasNextPage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = endCursor?.hashCode() ?: 0
            result = 31 * result + hasNextPage.hashCode()
            return result
        }

        override fun toString(): String =
            "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage)"
    }

    /**
     * Holds the query text. first: 20 fixes the page size and after takes $cursor, so successive
     * pages advance 20 readings at a time.
     */
    companion object GasMeterReadingsCompanion {
        fun document(): String =
            "query getMeterReadingsGas(\$accountNumber: String!, \$meterId: ID!, \$cursor: String) { gasMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { edges { node { readAt value registerObisCode typeOfRead origin meterId } } pageInfo { endCursor hasNextPage } } }"
    }
}
