/*
 * Describes one paged GraphQL query that reads the gas meter readings of a single meter on an
 * account. The query text asks for 20 readings after an optional cursor. Apollo sends the
 * operation using its id, name and document. serializeVariables writes accountNumber, meterId and
 * cursor through GasReadingsVariablesSerializer. The shared ADAPTER parses the reply into Data,
 * then GasMeterReadings, then edges, then Node. PageInfo supplies the endCursor and hasNextPage
 * values that drive the next call.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GasReadingsDataAdapter
import unnamed.GasReadingsDataSelections
import unnamed.GasReadingsVariablesSerializer
import unnamed.ti
import unnamed.ueg
import unnamed.uof
import unnamed.xi

/**
 * To page through readings, pass the previous reply's PageInfo.endCursor as cursor; that value
 * fills the after argument of gasMeterReadings.
 */
data class GetMeterReadingsGasQuery(
    val accountNumber: String,
    val meterId: String,
    val cursor: String?
) : Query<GetMeterReadingsGasQuery.Data> {
    override fun id(): String = "5492707cd3d2563230826fffc045f363b24c15d089506b8b2119d1ee084779bc"

    override fun name(): String = "getMeterReadingsGas"

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: ueg,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = GasReadingsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): ti<Data> = ADAPTER

    companion object {
        /**
         * Built once in the companion object, so every query instance returns the same parser.
         */
        private val ADAPTER: ti<GetMeterReadingsGasQuery.Data> =
            xi.d(GasReadingsDataAdapter, false)

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ObjectType.Builder("Query").build()).selections(GasReadingsDataSelections.rootSelections()).build()

        // GraphQL document sent for this operation
        fun queryText(): String = """query getMeterReadingsGas(${'$'}accountNumber: String!, ${'$'}meterId: ID!, ${'$'}cursor: String) { gasMeterReadings(first: 20, after: ${'$'}cursor, accountNumber: ${'$'}accountNumber, meterId: ${'$'}meterId) { __typename edges { __typename node { __typename readAt value registerObisCode typeOfRead origin meterId } } pageInfo { __typename endCursor hasNextPage } } }"""
    }

    data class Data(
        val gasMeterReadings: GasMeterReadings?
    ) : Query.Data

    /**
     * Only __typename, readAt and value are non-null; the other reading fields may be missing in a
     * reply.
     */
    data class Node(
        val __typename: String,
        val readAt: uof,
        val value: String,
        val registerObisCode: String?,
        val typeOfRead: String?,
        val origin: String?,
        val meterId: Int?
    )

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    data class GasMeterReadings(
        val __typename: String,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * Stop paging when hasNextPage is false; endCursor is nullable and should not be passed on
     * when it is null.
     */
    data class PageInfo(
        val __typename: String,
        val endCursor: String?,
        val hasNextPage: Boolean
    )
}
