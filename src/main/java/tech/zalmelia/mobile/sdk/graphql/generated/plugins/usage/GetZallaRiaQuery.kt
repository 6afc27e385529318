/*
 * Describes a GraphQL query that fetches a property's measurements in a time window, and the typed
 * model its JSON response is read into. The runtime takes the text from document(), writes the
 * constructor values as variables through serializeVariables, and parses the reply with ADAPTER
 * into Data. Data then leads down through Property, Measurements, Edge and Node to metadata and
 * cost statistics. Each nested class mirrors one selection set of QUERY_DOCUMENT, so changing a
 * field means changing both the text and the matching class.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.usage

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DataFieldMapper
import unnamed.QueryRootType
import unnamed.ReadingDirection
import unnamed.ResponseArguments
import unnamed.StatisticType
import unnamed.UtilityFiltersInput
import unnamed.VariablesSerializer

/**
 * Each constructor value fills the $-variable of the same name in QUERY_DOCUMENT, and all of them
 * are required (non-null) there.
 */
data class GetZallaRiaQuery(
    val propertyId: String,
    val timezone: String,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
    val utilityFilters: List<UtilityFiltersInput>
) : Query<GetZallaRiaQuery.Data> {
    data class Data(
        val property: Property?
    ) : Query.Data

    companion object {
        /**
         * Asks for at most the first 1000 measurement edges and selects no paging cursor, so this
         * query alone never reaches edges past the 1000th.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetZallaRia(\$propertyId: ID!, \$timezone: String!, \$startAt: DateTime!, \$endAt: DateTime!, \$utilityFilters: [UtilityFiltersInput!]!) { property(id: \$propertyId) { __typename measurements(first: 1000, timezone: \$timezone, startAt: \$startAt, endAt: \$endAt, utilityFilters: \$utilityFilters) { __typename edges { __typename node { __typename value unit ... on IntervalMeasurementType { startAt endAt } source metaData { __typename utilityFilters { __typename ... on ElectricityFiltersOutput { readingDirection } ... on GasFiltersOutput { __typename } } statistics { __typename label value type costInclTax { __typename costCurrency estimatedAmount } costExclTax { __typename costCurrency estimatedAmount } } } } } } } }"

        /**
         * Built once in the companion and shared by every instance, since it depends on no
         * variable.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type())
                .selections(ResponseArguments.list())
                .build()

        private val ADAPTER: Adapter<Data> = DataFieldMapper.obj()
    }

    /**
     * A fixed operation id, tied to the exact query text, so it has to change whenever
     * QUERY_DOCUMENT does.
     */
    override fun id(): String = "c0834a2db9ac1d04458c73b4d23914edc6eaabe8816c9d4c74968e6009716265"

    override fun name(): String = "GetZallaRia"

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

    data class Property(
        val __typename: String,
        val measurements: Measurements?
    )

    data class Measurements(
        val __typename: String,
        val edges: List<Edge>
    ) {
        // toList hands back a new list, so callers cannot change the list held by this data
        // object.
        fun edges(): List<Edge> = edges.toList()
    }

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    /**
     * onIntervalMeasurementType is filled only when the node's runtime type matches the
     * IntervalMeasurementType fragment.
     */
    data class Node(
        val __typename: String,
        val value: Double,
        val unit: String,
        val source: String,
        val metaData: MetaData?,
        val onIntervalMeasurementType: OnIntervalMeasurementType?
    )

    data class OnIntervalMeasurementType(
        val startAt: DateTimeAdapter,
        val endAt: DateTimeAdapter
    )

    data class MetaData(
        val __typename: String,
        val utilityFilters: UtilityFilters?,
        val statistics: List<Statistic>?
    ) {
        /**
         * Copies the same way edges() does, and keeps null as null.
         */
        fun statistics(): List<Statistic>? = statistics?.toList()
    }

    /**
     * Which fragment field is set follows the runtime type: the electricity one carries
     * readingDirection, while the gas one selects only __typename.
     */
    data class UtilityFilters(
        val __typename: String,
        val onElectricityFiltersOutput: OnElectricityFiltersOutput?,
        val onGasFiltersOutput: OnGasFiltersOutput?
    )

    data class OnElectricityFiltersOutput(
        val readingDirection: ReadingDirection?
    )

    data class OnGasFiltersOutput(
        val __typename: String
    )

    data class Statistic(
        val __typename: String,
        val label: String?,
        val value: Double?,
        val type: StatisticType?,
        val costInclTax: CostInclTax?,
        val costExclTax: CostExclTax?
    )

    /**
     * Same shape as CostExclTax but a separate type, because each is read from its own field.
     */
    data class CostInclTax(
        val __typename: String,
        val costCurrency: String,
        val estimatedAmount: Double
    )

    data class CostExclTax(
        val __typename: String,
        val costCurrency: String,
        val estimatedAmount: Double
    )
}
