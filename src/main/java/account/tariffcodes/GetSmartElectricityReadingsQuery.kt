/*
 * Builds a GraphQL query that reads daily electricity consumption for one meter on an account,
 * twenty days per request. MeterCursorVariablesAdapter writes accountNumber, meterId and the
 * optional cursor. AccountAdapter parses the response into a tree that runs from
 * ElectricityReadingsData through Account, Property, ElectricityMeterPoint and Meter down to
 * Consumption edges. Under last/before cursor paging, a caller reaches older readings by passing
 * the previous page's PageInfo.startCursor as cursor while hasPreviousPage is true.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.AccountAdapter
import app.graphql.adapters2.MeterCursorVariablesAdapter
import app.graphql4.ElectricityAccountQuery
import app.energy.control.QueryFields

data class GetSmartElectricityReadingsQuery(
    val accountNumber: String,
    val meterId: Int,
    val cursor: String?,
) : Query<GetSmartElectricityReadingsQuery.ElectricityReadingsData> {
    override fun adapter(): Adapter<ElectricityReadingsData> = AccountAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = queryText()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = MeterCursorVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", QueryFields.queryType)
            .selections(ElectricityAccountQuery.account)
            .build()

    override fun name(): String = "GetSmartElectricityReadings"

    data class ElectricityReadingsData(
        val account: Account?,
    ) : Query.Data

    data class Account(
        val properties: List<Property?>?,
        val number: String?,
        val __typename: String,
    ) {
        /**
         * Drops null entries but leaves a null list as null; for example, [p1, null, p2] gives
         * [p1, p2].
         */
        val propertiesCopy: List<Property>?
            get() = properties?.let { (it).filterNotNull() }
    }

    data class Property(
        val electricityMeterPoints: List<ElectricityMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Follows the same rule as propertiesCopy, applied to meter points.
         */
        val electricityMeterPointsCopy: List<ElectricityMeterPoint>?
            get() = electricityMeterPoints?.let { (it).filterNotNull() }
    }

    data class ElectricityMeterPoint(
        val smartStartDate: kotlinx.datetime.LocalDate?,
        val meters: List<Meter>?,
        val id: String,
        val __typename: String,
    )

    data class Meter(
        val id: String,
        val consumption: Consumption?,
        val __typename: String,
    )

    data class Consumption(
        val edges: List<Edge>,
        val pageInfo: PageInfo,
    )

    data class Edge(
        val node: Node?,
        val cursor: String,
    )

    /**
     * Each node is one day of consumption under DAY grouping in GMT, and startAt, endAt and value
     * can each be null.
     */
    data class Node(
        val startAt: kotlin.time.Instant?,
        val endAt: kotlin.time.Instant?,
        val value: Double?,
    )

    /**
     * startCursor is the value to pass as cursor to fetch the page before this one.
     */
    data class PageInfo(
        val startCursor: String?,
        val hasPreviousPage: Boolean,
    )

    companion object {
        /**
         * The consumption start instant, DAY grouping, GMT timezone and last: 20 are fixed
         * literals in the text, so changing any of them changes every page callers receive.
         */
        fun queryText(): String =
            """
            |query GetSmartElectricityReadings(${'$'}accountNumber: String!, ${'$'}meterId: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { properties { electricityMeterPoints { smartStartDate meters(id: ${'$'}meterId, includeInactive: false) { id consumption(startAt: "2015-01-01T00:00+00:00", grouping: DAY, timezone: "GMT", last: 20, before: ${'$'}cursor) { edges { node { startAt endAt value } cursor } pageInfo { startCursor hasPreviousPage } } __typename } id __typename } id __typename } number __typename } }
            """.trimMargin()

        /**
         * Returned by id() as this operation's identifier.
         */
        const val OPERATION_ID = "b1c204da8498b93724855103b8dc743b4e2ad9ef89805b9edce2925c0433d91f"
    }
}
