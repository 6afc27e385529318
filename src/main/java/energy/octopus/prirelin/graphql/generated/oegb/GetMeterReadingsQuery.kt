/*
 * Describes a GraphQL query that fetches measurements for one property, filtered by utility, one
 * page of up to 100 at a time, as an Apollo Query. The nested data classes mirror the selection
 * set: property, then measurements, then edges, then node, with fragment-specific fields split
 * into their own nullable classes. Root field and adapter are built once in the companion object
 * and shared by all instances, and writing the variables is passed on to MeterReadingsSerializer.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.DataType
import unnamed.DateTimeAdapter
import unnamed.MeterReadingsAdapter
import unnamed.MeterReadingsSelections
import unnamed.MeterReadingsSerializer
import unnamed.ReadingDirection
import unnamed.UtilityFiltersInput

/**
 * cursor is sent as $cursor, the "before" argument, so null requests the newest page and a page's
 * startCursor requests the one before it.
 */
data class GetMeterReadingsQuery(
    val propertyId: String,
    val utilityFilters: List<UtilityFiltersInput>,
    val cursor: String?
) : Query<GetMeterReadingsQuery.Data> {

    data class Data(
        val property: Property?
    ) : Query.Data

    data class Property(
        val __typename: String,
        val measurements: Measurements?,
        val id: String?
    )

    /**
     * edges is non-null, though each edge's node may still be null.
     */
    data class Measurements(
        val __typename: String,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * Only backward paging fields are selected: keep requesting with startCursor as the cursor
     * while hasPreviousPage is true.
     */
    data class PageInfo(
        val __typename: String,
        val startCursor: String?,
        val hasPreviousPage: Boolean
    )

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    /**
     * value and unit are always present; onMeasurementType and onIntervalMeasurementType are
     * filled only when the node's runtime type matches the MeasurementType or
     * IntervalMeasurementType fragment.
     */
    data class Node(
        val __typename: String,
        val value: Double,
        val unit: String,
        val metaData: MetaData?,
        val onMeasurementType: OnMeasurementType?,
        val onIntervalMeasurementType: OnIntervalMeasurementType?
    )

    data class MetaData(
        val __typename: String,
        val utilityFilters: UtilityFilters?
    )

    /**
     * Which of the two outputs is non-null depends on whether the server returned electricity or
     * gas filter output.
     */
    data class UtilityFilters(
        val __typename: String,
        val onElectricityFiltersOutput: OnElectricityFiltersOutput?,
        val onGasFiltersOutput: OnGasFiltersOutput?
    )

    /**
     * readingDirection is itself nullable even when the electricity fragment matches.
     */
    data class OnElectricityFiltersOutput(
        val readingDirection: ReadingDirection?
    )

    data class OnMeasurementType(
        val readAt: DateTimeAdapter
    )

    data class OnIntervalMeasurementType(
        val startAt: DateTimeAdapter,
        val endAt: DateTimeAdapter
    )

    /**
     * The gas fragment selects nothing but __typename, so this class carries only the type name.
     */
    data class OnGasFiltersOutput(
        val __typename: String
    )

    companion object {
        private val ROOT_FIELD = CompiledField.Builder("data", DataType.type())
            .selections(
                MeterReadingsSelections.selections()
            )
            .build()

        /**
         * The page size of 100 is fixed in this text and cannot be changed through a variable;
         * propertyId goes to the id argument.
         */
        fun operationDocument(): String =
            "query GetMeterReadings(\$propertyId: ID!, \$utilityFilters: [UtilityFiltersInput!]!, \$cursor: String) { property(id: \$propertyId) { __typename measurements(before: \$cursor, last: 100, utilityFilters: \$utilityFilters) { __typename edges { __typename node { __typename value unit ... on MeasurementType { readAt } ... on IntervalMeasurementType { startAt endAt } metaData { __typename utilityFilters { __typename ... on ElectricityFiltersOutput { readingDirection } ... on GasFiltersOutput { __typename } } } } } pageInfo { __typename startCursor hasPreviousPage } } id } }"

        private val ADAPTER: Adapter<GetMeterReadingsQuery.Data> = AdapterFactory.cached(
            MeterReadingsAdapter
        )
    }

    override fun adapter(): Adapter<GetMeterReadingsQuery.Data> = ADAPTER

    override fun id(): String = "9393786aa95d0b8fb10a7e11aaa52f6f02b43f6117d4e0df367b6965b8b3aa94"

    override fun name(): String = "GetMeterReadings"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun document(): String = operationDocument()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes propertyId, utilityFilters and cursor as the JSON variables that match the
        // $-names in the operation text.
        MeterReadingsSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }
}
