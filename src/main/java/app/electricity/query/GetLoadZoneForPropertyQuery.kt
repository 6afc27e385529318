/*
 * Builds the GraphQL query that reads one property's meter points and the load zone of each, in
 * the form the Apollo runtime runs. The caller supplies a property id. Apollo writes it as the
 * $propertyId variable through serializeVariables, sends the text from document(), and parses the
 * reply through adapter() into GetLoadZoneForPropertyData. rootField() supplies the selection tree
 * from PropertyLoadZoneQuery.
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.PropertyIdVariableAdapter
import app.api.adapters.PropertyListAdapter
import app.energy.LoadZoneChoices
import app.graphql.schema.QueryType
import app.query.PropertyLoadZoneQuery

data class GetLoadZoneForPropertyQuery(
    val propertyId: String,
) : Query<GetLoadZoneForPropertyQuery.GetLoadZoneForPropertyData> {

    data class GetLoadZoneForPropertyData(
        val property: LoadZoneProperty?,
    ) : Query.Data

    data class LoadZoneProperty(
        val meterPoints: List<LoadZoneMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Null entries are removed, but a missing list stays null: [a, null, b] gives [a, b], and
         * null gives null.
         */
        fun copyMeterPoints(): List<LoadZoneMeterPoint?>? = meterPoints?.let { (it).filterNotNull() }
    }

    data class LoadZoneMeterPoint(
        val loadZone: LoadZoneChoices,
        val id: String,
        val __typename: String,
    )

    /**
     * Fixed identifier for this operation, returned as a literal and not computed from the
     * document.
     */
    override fun id(): String = "38d16b56b4874a71bdd318895e0d59b0987cf013fada980d0ec58fdfc8b48566"

    override fun name(): String = "GetLoadZoneForProperty"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole query object is passed, so the adapter reads propertyId from it.
        PropertyIdVariableAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(PropertyLoadZoneQuery.selections)
        .build()

    override fun document(): String = GetLoadZoneForPropertyQueryDocument.document

    override fun adapter(): Adapter<GetLoadZoneForPropertyData> =
        PropertyListAdapter.obj()

    companion object GetLoadZoneForPropertyQueryDocument {
        // The backslashes stop Kotlin string templating, so the text holds the literal $propertyId
        // variable. The selected fields mirror the data classes above, and every object also asks
        // for __typename.
        val document
            get() = "query GetLoadZoneForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { loadZone id __typename } id __typename } }"
    }
}
