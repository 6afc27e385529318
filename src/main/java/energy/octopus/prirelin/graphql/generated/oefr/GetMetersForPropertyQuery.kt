/*
 * Defines an Apollo GraphQL query that looks up a property by ID and returns up to ten of its
 * supply points, each with the start of its last supply period and its meter point.
 * serializeVariables writes propertyId as the $propertyId variable, and OPERATION_DOCUMENT
 * supplies the query text. ADAPTER parses the reply into the nested classes from Data down to the
 * meter point. The electricity and gas classes match the two inline fragments, which the query
 * applies according to the meter point's concrete type.
 */
package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionUtils
import unnamed.DateTimeAdapter
import unnamed.GetMetersForPropertyFieldTypes
import unnamed.GetMetersForPropertyResponseAdapter
import unnamed.GetMetersForPropertyVariablesAdapter
import unnamed.RootFieldTypes

data class GetMetersForPropertyQuery(
    val propertyId: String
) : Query<GetMetersForPropertyQuery.Data> {
    /**
     * Returns a constant identifier for this operation, whatever propertyId holds.
     */
    override fun id(): String = "cec968e2eb41eaf17aec536facf47bda5e94656ff07bc50a4f9fc92465019ad9"

    override fun name(): String = "GetMetersForProperty"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        GetMetersForPropertyVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<GetMetersForPropertyQuery.Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(
        val property: Property?
    ) : Query.Data

    data class Property(
        val __typename: String,
        val supplyPoints: SupplyPoints?,
        val id: String?
    )

    data class SupplyPoints(
        val __typename: String,
        val edges: List<Edge>
    ) {
        fun getEdgesCopy(): List<Edge> = CollectionUtils.toList(edges)
    }

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    /**
     * Unlike Property.id, the node's id is non-null. A node can still be missing, because
     * Edge.node is nullable.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val lastSupplyPeriod: LastSupplyPeriod?,
        val meterPoint: MeterPoint?
    )

    data class LastSupplyPeriod(
        val __typename: String,
        val supplyStartAt: DateTimeAdapter
    )

    /**
     * id and isSmartMeter are always present. Each fragment field is nullable because it is filled
     * only when the meter point's type matches that fragment's type condition.
     */
    data class MeterPoint(
        val __typename: String,
        val id: String,
        val isSmartMeter: Boolean,
        val onElectricityMeterPoint: OnElectricityMeterPoint?,
        val onGasMeterPoint: OnGasMeterPoint?
    )

    data class OnElectricityMeterPoint(
        val __typename: String
    )

    /**
     * Holds serial and no __typename, because the gas fragment selects only serial.
     */
    data class OnGasMeterPoint(
        val serial: String?
    )

    companion object {
        /**
         * This getter rebuilds the string on each access. The escaped \$ keeps the literal
         * $propertyId in the text, and first: 10 limits the supply points to ten.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename supplyPoints(first: 10) { __typename edges { __typename node { __typename id lastSupplyPeriod { __typename supplyStartAt } meterPoint { __typename id isSmartMeter ... on ElectricityMeterPoint { __typename } ... on GasMeterPoint { serial } } } } } id } }"

        /**
         * The root field is named "data", and its selections come from
         * GetMetersForPropertyFieldTypes.root, so they must match the query text above.
         */
        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", RootFieldTypes.type)
            .selections(GetMetersForPropertyFieldTypes.root)
            .build()

        val ADAPTER: Adapter<Data> = GetMetersForPropertyResponseAdapter.obj()
    }
}
