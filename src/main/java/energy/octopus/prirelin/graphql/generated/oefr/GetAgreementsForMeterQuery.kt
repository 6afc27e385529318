/*
 * Describes a GraphQL query that asks for one account's agreements on one supply point, and the
 * Kotlin types its answer is read into. Apollo calls serializeVariables to write the two
 * constructor values as variables. It then sends the document text and reads the reply through the
 * shared adapter into Data, which nests Agreements, Edge, Node and Product. The adapter and root
 * field are built once in the companion object and reused by every instance. The opt-in is needed
 * because Node holds kotlin.time.Instant values.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataAdapter
import unnamed.AgreementsSelections
import unnamed.AgreementsVariablesSerializer
import unnamed.DataType
import unnamed.DateTimeAdapter

data class GetAgreementsForMeterQuery(
    val accountNumber: String,
    val supplyPointId: String,
) : Query<GetAgreementsForMeterQuery.Data> {
    
    companion object {
        fun getDocumentText(): String {
            // The fixed first: 10 argument asks for only the first ten edges, with no paging
            // variable. supplyPointId is declared as ID! and accountNumber as String!.
            return "query getAgreementsForMeter(\$accountNumber: String!, \$supplyPointId: ID!) { agreements(accountNumber: \$accountNumber, supplyPointId: \$supplyPointId, first: 10) { __typename edges { __typename node { __typename id validFrom validTo product { __typename code displayName } ... on ElectricitySpecificAgreementType { __typename } ... on GasSpecificAgreementType { __typename } } } } }"
        }
        
        private val ADAPTER: Adapter<Data> = AgreementsDataAdapter.obj()

        private val ROOT_FIELD = CompiledField.Builder(
            "data", DataType.type()
        ).selections(AgreementsSelections.rootSelections()).build()
    }

    /**
     * Every instance returns the same companion adapter.
     */
    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getDocumentText()

    /**
     * A fixed identifier string, not computed from getDocumentText at runtime.
     */
    override fun id(): String = "79be6df27bc26e40a2c25996d1cce809e88070e61d7bd41735ff30a17bba3c81"

    override fun name(): String = "getAgreementsForMeter"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = AgreementsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * The two fragment fields match the "... on ElectricitySpecificAgreementType" and "... on
     * GasSpecificAgreementType" parts of the query, and those parts select only __typename.
     */
    data class Node(
        val __typename: String,
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val product: Product?,
        val onElectricitySpecificAgreementType: OnElectricitySpecificAgreementType?,
        val onGasSpecificAgreementType: OnGasSpecificAgreementType?
    )

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    data class OnGasSpecificAgreementType(
        val __typename: String
    )

    data class OnElectricitySpecificAgreementType(
        val __typename: String
    )

    data class Product(
        val __typename: String,
        val code: String,
        val displayName: String
    )

    data class Agreements(
        val __typename: String,
        val edges: List<Edge>
    ) {
        // Returns a new list holding the same Edge objects, so callers can change the list without
        // changing edges; the Edge values are not copied.
        fun copyEdges() = edges.toList()
    }

    /**
     * Callers must handle a null agreements as well as an empty edges list.
     */
    data class Data(
        val agreements: Agreements?
    ) : Query.Data
}
