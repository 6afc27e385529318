/*
 * Builds a GraphQL query that fetches one page of electricity meter readings for an account and
 * meter, up to twenty at a time, after an optional cursor. The class gives Apollo the operation
 * name, a fixed identifier, the query text and a root field. It delegates variable writing to
 * ElectricityVariablesSerializer and parsing to an adapter from ElectricityDataResponseAdapter. A
 * result holds edges of Node readings plus a PageInfo whose endCursor and hasNextPage drive the
 * request for the next page.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.ElectricityDataFieldAdapter
import unnamed.ElectricityDataResponseAdapter
import unnamed.ElectricityVariablesSerializer

/**
 * To walk through all readings, build a new query with the previous response's pageInfo.endCursor
 * as cursor and repeat while hasNextPage is true. cursor may be null because the query declares it
 * as an optional String.
 */
data class GetMeterReadingsElectricityQuery(
    val accountNumber: String,
    val meterId: String,
    val cursor: String?,
) : Query<GetMeterReadingsElectricityQuery.Data> {
    override fun id(): String =
        "2cd00512c8c3c9283a6d3c8697e3eefcf10040a069f38f944948c07120bb8ac4"

    override fun name(): String = "getMeterReadingsElectricity"

    override fun document(): String = queryText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passing this instance lets the serializer read accountNumber, meterId and the nullable
        // cursor from it.
        ElectricityVariablesSerializer.serialize(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues)
    }
    override fun rootField(): CompiledField = ROOT_FIELD

    public companion object {
        /**
         * Created once in the companion and shared by every instance, whatever its cursor.
         */
        private val ADAPTER: Adapter<Data> = ElectricityDataResponseAdapter.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build())
                .selections(ElectricityDataFieldAdapter.adapter()).build()

        /**
         * first: 20 fixes the page size in the text itself, so callers cannot change it. after
         * receives the cursor variable, and ${'$'} writes the literal dollar signs GraphQL
         * variables need.
         */
        public fun queryText(): String = "query getMeterReadingsElectricity(${'$'}accountNumber: String!, ${'$'}meterId: ID!, ${'$'}cursor: String) { electricityMeterReadings(first: 20, after: ${'$'}cursor, accountNumber: ${'$'}accountNumber, meterId: ${'$'}meterId) { __typename edges { __typename node { __typename readAt value registerObisCode typeOfRead registerType origin meterId } } pageInfo { __typename endCursor hasNextPage } } }"
    }

    public data class Data(
        public val electricityMeterReadings: ElectricityMeterReadings?,
    ) : Query.Data

    public data class ElectricityMeterReadings(
        public val __typename: String,
        public val edges: List<Edge>,
        public val pageInfo: PageInfo,
    )

    public data class Edge(
        public val __typename: String,
        public val node: Node?,
    )

    public data class Node(
        public val __typename: String,
        public val readAt: DateTimeAdapter,
        public val value: String,
        public val registerObisCode: String?,
        public val typeOfRead: String?,
        public val registerType: String?,
        public val origin: String?,
        public val meterId: Int?,
    )

    public data class PageInfo(
        public val __typename: String,
        public val endCursor: String?,
        public val hasNextPage: Boolean,
    )
}
