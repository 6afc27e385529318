/*
 * Builds the GraphQL query that lists a property's meter points with their esiId values, in the
 * form the Apollo runtime runs. A caller creates it with a property id. serializeVariables writes
 * that id through PropertyQueryVariablesAdapter, document() gives the query text, and adapter()
 * turns the reply into GetMetersForPropertyData. The cache selection tree comes from
 * PropertyEsiIdQuery through rootField().
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.PropertyQueryVariablesAdapter
import app.api.adapters.PropertyResponseAdapter
import app.graphql.schema.QueryType
import app.query.PropertyEsiIdQuery

data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.GetMetersForPropertyData> {

    data class GetMetersForPropertyData(
        val property: MetersProperty?,
    ) : Query.Data

    data class MetersProperty(
        val meterPoints: List<MetersMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Unlike the declared list, the result has non-null elements: [m1, null] gives [m1], and a
         * null list stays null.
         */
        fun copyMeterPoints(): List<MetersMeterPoint>? = meterPoints?.let { (it).filterNotNull() }
    }

    data class MetersMeterPoint(
        val id: String,
        val esiId: String,
        val __typename: String,
    )

    /**
     * Literal operation identifier that Apollo reads for this query.
     */
    override fun id(): String = "6bde88b1d68743a1df92488bf999c6d8f35f1a2693e3591cbba82d3844afa1b1"

    override fun name(): String = "GetMetersForProperty"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter receives this query, so propertyId is read from it.
        PropertyQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(PropertyEsiIdQuery.selections)
        .build()

    override fun document(): String = GetMetersForPropertyQueryDocument.document

    override fun adapter(): Adapter<GetMetersForPropertyData> =
        PropertyResponseAdapter.obj()

    companion object GetMetersForPropertyQueryDocument {
        // The escaped \$ keeps $propertyId as a GraphQL variable and not a Kotlin template. Each
        // selected field lines up with a property of MetersProperty or MetersMeterPoint.
        val document
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id esiId __typename } id __typename } }"
    }
}
