/*
 * Defines an Apollo query that fetches day-grouped gas consumption for one meter on an account,
 * one page at a time. The three constructor values are the query variables: MeterIdentifierWriter
 * writes them out, and equals and hashCode compare them, so two requests for the same page are
 * equal. AccountAdapter2 parses the response into a nested tree that runs Data, Account, Property,
 * GasMeterPoint, Meter, Consumption, then Edge and Node. To get older readings, the caller passes
 * the current page's startCursor back in as cursor while hasPreviousPage is true.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.graphql.adapters2.AccountAdapter2
import app.graphql.adapters2.MeterIdentifierWriter
import app.graphql4.GasAccountQuery

class GasReadingsQuery(val accountNumber: String, val meterId: Int, val cursor: String?) : Query<GasReadingsQuery.Data> {
    override fun adapter(): Adapter<Data> = AccountAdapter2.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Apollo gets this through id() and uses it for persisted queries, so it has to stay
         * paired with QUERY_DOCUMENT whenever the document changes.
         */
        const val OPERATION_ID: String = "43b53f397a012f23ce3672d857337289315fb02e4a323aa5bf72c51a2e39463a"

        /**
         * Each page asks for at most 20 daily buckets in GMT that come before the cursor, and
         * leaves out inactive meters; every object level also selects __typename.
         */
        val QUERY_DOCUMENT: String
            get() = """query GetSmartGasReadings(${'$'}accountNumber: String!, ${'$'}meterId: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { properties { gasMeterPoints { meters(id: ${'$'}meterId, includeInactive: false) { id consumption(startAt: "2015-01-01T00:00+00:00", grouping: DAY, timezone: "GMT", last: 20, before: ${'$'}cursor) { edges { node { startAt endAt value } cursor } pageInfo { startCursor hasPreviousPage } } __typename } id __typename } id __typename } number __typename } }"""

        const val OPERATION_NAME: String = "GetSmartGasReadings"
    }
    /**
     * Writes accountNumber, meterId and the nullable cursor as the operation's variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        MeterIdentifierWriter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GasReadingsQuery) return false
        if (accountNumber != other.accountNumber) return false
        if (meterId != other.meterId) return false
        if (cursor != other.cursor) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields that equals checks; a null cursor
     * adds 0. For example, an account hash of 1, meterId 2 and a null cursor give 31*1+2=33, then
     * 31*33+0=1023.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + meterId
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetSmartGasReadingsQuery(accountNumber=$accountNumber, meterId=$meterId, cursor=$cursor)"
    }

    /**
     * Builds the root "data" field from GasAccountQuery's selections, which Apollo's normalized
     * cache walks to store the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.type).selections(GasAccountQuery.getAccountSelections()).build()

    data class Data(
        val account: Account?
    ) : Query.Data

    data class Account(
        val properties: List<Property>?,
        val number: String?,
        val __typename: String
    ) {
        /**
         * Returns a copy with null entries removed, keeps an empty list as an empty list, and
         * gives null only when properties itself is null.
         */
        fun copyProperties(): List<Property?>? = if (properties != null) (properties).filterNotNull() else null
    }

    data class Property(
        val gasMeterPoints: List<GasMeterPoint?>?,
        /**
         * ID of the property
         */
        val id: String?,
        val __typename: String
    ) {
        fun copyGasMeterPoints(): List<GasMeterPoint?>? = if (gasMeterPoints != null) (gasMeterPoints).filterNotNull() else null
    }

    data class GasMeterPoint(
        val meters: List<Meter>?,
        val id: String,
        val __typename: String
    )

    data class Meter(
        val id: String,
        val consumption: Consumption?,
        val __typename: String
    )

    data class Consumption(
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * The cursor of an edge marks its position in the paging order, and the node it carries may be
     * null.
     */
    data class Edge(
        val node: Node?,
        val cursor: String
    )

    data class PageInfo(
        val startCursor: String?,
        val hasPreviousPage: Boolean
    )

    /**
     * Any of the fields can be null, so a bucket may have no time bounds or no value.
     */
    data class Node(val startAt: kotlin.time.Instant?, val endAt: kotlin.time.Instant?, val value: Double?)

}
