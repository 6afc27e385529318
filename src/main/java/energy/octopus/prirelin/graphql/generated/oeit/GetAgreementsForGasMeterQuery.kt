/*
 * Declares a GraphQL query for a gas supply point's agreements, keyed by one pdr string, and
 * models the reply as nested data classes from Data down to Product. The companion builds one root
 * field and one adapter, and every instance returns these same values. serializeVariables passes
 * the instance to VariablesSerializer2 to write its variables. The opt-in covers the experimental
 * kotlin.time.Instant used in Node.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapterFactory
import unnamed.DateTimeAdapter
import unnamed.ObjectType2
import unnamed.ObjectTypeAdapter
import unnamed.VariablesSerializer2

data class GetAgreementsForGasMeterQuery(val pdr: String) : Query<GetAgreementsForGasMeterQuery.Data> {
    data class Data(val gasSupplyPoint: GasSupplyPoint) : Query.Data

    /**
     * agreements is nullable, so a supply point can come back with no agreement list, and callers
     * must check for that before reading edges.
     */
    data class GasSupplyPoint(
        val __typename: String,
        val agreements: Agreements?,
    )

    data class Agreements(
        val __typename: String,
        val edges: List<Edge>,
    ) {
        /**
         * Returns a new list, so a caller can change the copy without touching this instance's
         * edges.
         */
        fun edgesCopy(): List<Edge> = edges.toList()
    }

    data class Edge(
        val __typename: String,
        val node: Node?,
    )

    /**
     * Every field except __typename is nullable, so an agreement can arrive without dates, an
     * active flag or a product.
     */
    data class Node(
        val __typename: String,
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val isActive: Boolean?,
        val product: Product?,
    )

    data class Product(
        val __typename: String,
        val code: String,
        val displayName: String,
        val fullName: String,
    )

    companion object {
        private val ROOT_FIELD: CompiledField =
            CompiledField
                .Builder("data", ObjectType2.type)
                .e(ObjectTypeAdapter.rootSelections)
                .build()

        private val ADAPTER: Adapter<Data> = DataAdapterFactory.obj()

        /**
         * Each ${'$'} puts a literal dollar sign into the raw string to form the $pdr variable.
         * first: 10 asks for at most ten agreement edges.
         */
        fun getQueryText(): String =
            """query GetAgreementsForGasMeter(${'$'}pdr: String!) { gasSupplyPoint(pdr: ${'$'}pdr) { __typename agreements(first: 10) { __typename edges { __typename node { __typename id validFrom validTo isActive product { __typename code displayName fullName } } } } } }"""

    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getQueryText()

    override fun id(): String = "bbb726bfeab687280a999d34054d49b5caf3d05d975d1a714b64180e8b658000"

    override fun name(): String = "GetAgreementsForGasMeter"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        VariablesSerializer2.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD
}
