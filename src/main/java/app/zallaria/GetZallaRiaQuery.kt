/*
 * Defines one GraphQL query that fetches measurement edges for a property over a start and end
 * time, using a timezone and a list of utility filters. The constructor parameters are the query
 * variables. serializeVariables hands this instance to PropertyQueryWriter. adapter() parses the
 * response through PropertyHolderAdapter into the nested Data, Property, Measurements, Edge and
 * Node classes, whose nullable fields follow the nullability in the result. The classes whose
 * names start with On hold the fields that the document requests inside inline fragments. The
 * opt-in covers the use of kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.zallaria

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.property.adapters.PropertyHolderAdapter
import app.property.adapters.PropertyQueryWriter
import app.schema4.QueryTypeSchema
import app.schema4.ReadingDirectionType
import app.schema4.ReadingStatisticType
import app.schema4.UtilityFiltersInput
import app.utility.query.PropertyMeasurementsQuery

data class GetZallaRiaQuery(
    val propertyId: String,
    val timezone: String,
    val startAt: Instant,
    val endAt: Instant,
    val utilityFilters: List<UtilityFiltersInput>
) : Query<GetZallaRiaQuery.Data> {

    data class Data(
        val property: Property?
    ) : Query.Data
    data class Property(
        val measurements: Measurements?
    )
    data class Measurements(
        val edges: List<Edge?>
    ) {
        /**
         * Drops the null edges that the element type allows and returns a new list, so edges
         * itself is left as it was.
         */
        fun edgesFilterNotNull(): List<Edge> {
            return (edges).filterNotNull()
        }
    }
    data class Edge(
        val node: Node?
    )
    /**
     * Only value, unit and __typename are always present; startAt and endAt are reached through
     * onIntervalMeasurementType, because the document requests them inside an inline fragment on
     * IntervalMeasurementType.
     */
    data class Node(
        val __typename: String,
        val value: Double,
        val unit: String,
        val metaData: MetaData?,
        val onIntervalMeasurementType: OnIntervalMeasurementType?
    )
    data class MetaData(
        val utilityFilters: UtilityFilters?,
        val statistics: List<Statistic?>?
    ) {
        /**
         * A null statistics list stays null rather than becoming an empty list; otherwise the null
         * entries are removed.
         */
        fun statisticsFilterNotNull(): List<Statistic>? {
            return statistics?.let { (it).filterNotNull() }
        }
    }
    data class UtilityFilters(
        val __typename: String,
        val onElectricityFiltersOutput: OnElectricityFiltersOutput?,
        val onGasFiltersOutput: OnGasFiltersOutput?,
        val onWaterFiltersOutput: OnWaterFiltersOutput?
    )
    /**
     * readingDirection is the only filter field requested; the gas and water fragments request
     * nothing beyond __typename.
     */
    data class OnElectricityFiltersOutput(
        val readingDirection: ReadingDirectionType?
    )
    data class OnGasFiltersOutput(val __typename: String)

    data class OnWaterFiltersOutput(val __typename: String)
    data class Statistic(
        val label: String?,
        val value: Double?,
        val type: ReadingStatisticType?,
        val costInclTax: CostInclTax?,
        val costExclTax: CostExclTax?
    )
    data class CostInclTax(
        val costCurrency: String,
        val estimatedAmount: Double
    )
    data class CostExclTax(
        val costCurrency: String,
        val estimatedAmount: Double
    )
    data class OnIntervalMeasurementType(
        val startAt: Instant,
        val endAt: Instant
    )

    companion object {
        /**
         * The document passes first: 1000 and requests no cursor or paging fields, so one request
         * returns at most 1000 edges for the time range.
         */
        val operationDocument: String
            get() = "query GetZallaRia(\$propertyId: ID!, \$timezone: String!, \$startAt: DateTime!, \$endAt: DateTime!, \$utilityFilters: [UtilityFiltersInput!]!) { property(id: \$propertyId) { measurements(first: 1000, timezone: \$timezone, startAt: \$startAt, endAt: \$endAt, utilityFilters: \$utilityFilters) { edges { node { __typename value unit ... on IntervalMeasurementType { startAt endAt } metaData { utilityFilters { __typename ... on ElectricityFiltersOutput { readingDirection } ... on GasFiltersOutput { __typename } ... on WaterFiltersOutput { __typename } } statistics { label value type costInclTax { costCurrency estimatedAmount } costExclTax { costCurrency estimatedAmount } } } } } } } }"
    }

    override fun id(): String {
        // Apollo uses this fixed id to identify the operation, for example with persisted queries,
        // so it has to stay consistent with operationDocument when that text changes.
        return "5205ccd30ca08c56b11c9f44f8a7121c8f7226e0e32e3f42e99db239dcd6bba3"
    }
    override fun document(): String {
        return operationDocument
    }
    override fun name(): String {
        return "GetZallaRia"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Variable writing is delegated to PropertyQueryWriter, which receives this instance along
        // with the withDefaultValues flag.
        PropertyQueryWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        // obj() reads the response's data field as a JSON object before PropertyHolderAdapter maps
        // it into Data.
        return PropertyHolderAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // The compiled root field used by Apollo's normalized cache takes its selections from
        // PropertyMeasurementsQuery rather than from anything declared in this class.
        return CompiledField.Builder("data", QueryTypeSchema.type)
            .selections(
                PropertyMeasurementsQuery.propertyFields
            )
            .build()
    }
}
