/*
 * Describes a paged GraphQL query for the electricity meter readings of one meter on one account,
 * fetched twenty per request. The companion object holds the query text, response adapter and
 * compiled root field that the overrides hand to Apollo, while ReadingsVariablesSerializer writes
 * accountNumber, meterId and cursor. The query is built for cursor paging. With cursor null it
 * asks for the first page, and a page's pageInfo.endCursor, passed as cursor in a new instance,
 * asks for the page after it while hasNextPage is true.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.ObjectTypes2
import unnamed.ReadingsDataAdapter
import unnamed.ReadingsSelections
import unnamed.ReadingsVariablesSerializer

data class GetElectricityReadingsQuery(
    val accountNumber: String,
    val meterId: String,
    val cursor: String?
) : Query<GetElectricityReadingsQuery.Data> {
    override fun id(): String = "5cfc67af18a68d5ecbf2ad3d3ba2527f14ac702bc5741889658ddc6797273d22"
    override fun name(): String = "GetElectricityReadings"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ADAPTER
    override fun rootField(): CompiledField = COMPILED_ROOT_FIELD
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) { ReadingsVariablesSerializer.serialize(writer, this@GetElectricityReadingsQuery, customScalarAdapters, withDefaultValues) }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query GetElectricityReadings(${'$'}accountNumber: String!, ${'$'}meterId: String!, ${'$'}cursor: String) { electricityMeterReadings(first: 20, after: ${'$'}cursor, accountNumber: ${'$'}accountNumber, meterId: ${'$'}meterId) { __typename edges { __typename node { __typename id readAt registers { __typename value name digits } } cursor } pageInfo { __typename endCursor hasNextPage } } }"

        private val ADAPTER: Adapter<Data> = ReadingsDataAdapter.obj()
        private val COMPILED_ROOT_FIELD = CompiledField.Builder(name="data", type=ObjectTypes2.type).selections(ReadingsSelections.root).build()
    }

    data class Data(public val electricityMeterReadings: ElectricityMeterReadings?) : Query.Data

    data class ElectricityMeterReadings(
        public val __typename: String,
        public val edges: List<Edge>,
        public val pageInfo: PageInfo
    )

    data class Edge(
        public val __typename: String,
        public val node: Node?,
        public val cursor: String
    )

    data class Node(
        public val __typename: String,
        public val id: String,
        public val readAt: DateTimeAdapter?,
        public val registers: List<Register>?
    ) {
        /**
         * Yields null when the node had no registers list; otherwise it yields the list run
         * through filterNotNull.
         */
        public val registersCopy: List<Register>?
            get() = registers?.filterNotNull()
    }

    data class Register(
        public val __typename: String,
        public val value: String?,
        public val name: String?,
        public val digits: Int?
    )

    data class PageInfo(
        public val __typename: String,
        public val endCursor: String?,
        public val hasNextPage: Boolean
    )
}
