/*
 * Describes a GraphQL query that looks up an electricity supply point by meterId and lists its
 * first ten agreements, each with validity dates, an active flag and product names. Apollo writes
 * meterId as the $meterId variable, sends the document, and decodes the reply into the nested
 * chain from Data through ElectricitySupplyPoint, Agreements, Edge and Node to Product. The
 * file-level opt-in is needed because Node's validFrom and validTo use kotlin.time.Instant, which
 * is marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataAdapter
import unnamed.AgreementsDataSelections
import unnamed.AgreementsVariablesSerializer
import unnamed.DateTimeAdapter
import unnamed.QueryRootType

public data class GetAgreementsForElectricityMeterQuery(
    public val meterId: String
) : Query<GetAgreementsForElectricityMeterQuery.Data> {

    public data class Data(
        public val electricitySupplyPoint: ElectricitySupplyPoint?
    ) : Query.Data

    public data class ElectricitySupplyPoint(
        public val __typename: String,
        public val agreements: Agreements?
    )

    public data class Agreements(
        public val __typename: String,
        public val edges: List<Edge?>
    ) {
        /**
         * This drops null entries so callers can loop over edges without null checks. For edges
         * [a, null, b] it returns [a, b], and an empty list stays empty.
         */
        public fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()
    }

    public data class Edge(
        public val __typename: String,
        public val node: Node?
    )

    /**
     * Apart from __typename, every field here may be null, so an agreement can arrive without
     * dates, active state or a product.
     */
    public data class Node(
        public val __typename: String,
        public val id: Int?,
        public val validFrom: kotlin.time.Instant?,
        public val validTo: kotlin.time.Instant?,
        public val isActive: Boolean?,
        public val product: Product?
    )

    /**
     * Once a Product is present, its code and names are declared non-null.
     */
    public data class Product(
        public val __typename: String,
        public val code: String,
        public val displayName: String,
        public val fullName: String
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    public override fun document(): String = getDocumentText()

    override fun id(): String = "8b4754321583543c39fd5c46d442477cda0b5a9f0b15caf6f76f9ffcccda609d"

    override fun name(): String = "GetAgreementsForElectricityMeter"

    override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        AgreementsVariablesSerializer.serializeVariables(writer, this,
                customScalarAdapters, withDefaultValues)
    }

    public companion object {
        private val ADAPTER: Adapter<Data> = AgreementsDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", QueryRootType.type).selections(AgreementsDataSelections.root).build()

        /**
         * The first: 10 argument asks the server for only the first ten agreements, so a single
         * call of this query cannot read any beyond those.
         */
        public fun getDocumentText(): String =
                "query GetAgreementsForElectricityMeter(\$meterId: ID!) { electricitySupplyPoint(id: \$meterId) { __typename agreements(first: 10) { __typename edges { __typename node { __typename id validFrom validTo isActive product { __typename code displayName fullName } } } } } }"
    }
}
