/*
 * Describes one GraphQL query that fetches the meter points of a property by its ID, for use with
 * Apollo's runtime. The caller builds it with a property ID, and serializeVariables writes that ID
 * out as the query variable. document() supplies the query text, and the shared ADAPTER parses the
 * JSON response into Data, Property and MeterPoint. The companion object creates the adapter and
 * the root field once, and every instance uses them.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.GetMetersForPropertyQueryAdapter
import unnamed.GetMetersForPropertyVariablesAdapter
import unnamed.PropertySelections

data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {
    override fun id(): String = "177054306ad47190afa0f7fe5518738c1ed3225d194b2eaf57bcd052ed4728c7"

    override fun name(): String = "GetMetersForProperty"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance, whose only field is propertyId, to the variables adapter, together
        // with the caller's scalar adapters and default-value flag.
        GetMetersForPropertyVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(
        val property: Property?,
    ) : Query.Data

    data class Property(
        val __typename: String,
        val meterPoints: List<MeterPoint?>?,
        val id: String?,
    ) {
        /**
         * Returns null when meterPoints is absent. Otherwise it drops the null entries, so [a,
         * null, b] becomes [a, b].
         */
        fun meterPointsFilterNotNull(): List<MeterPoint>? = meterPoints?.filterNotNull()
    }

    data class MeterPoint(
        val __typename: String,
        val id: String,
        val esiId: String,
    )

    companion object {
        private val ADAPTER: Adapter<Data> = GetMetersForPropertyQueryAdapter.`obj`()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name = "data", type = AgreementsDataTypes.`type`()
            ).selections(PropertySelections.selections()).build()

        /**
         * The dollar signs are escaped so that Kotlin keeps the literal $propertyId reference
         * instead of interpolating a Kotlin variable.
         */
        fun documentText(): String =
            "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename meterPoints { __typename id esiId } id } }"
    }
}
