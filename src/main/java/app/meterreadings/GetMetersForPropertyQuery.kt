/*
 * Describes a GraphQL query that looks up a property by id and lists its electricity supply points
 * with pod and its gas supply points with pdr, each with a smart meter flag.
 * PropertyIdVariablesAdapter writes the propertyId variable, and the root field takes its
 * selections from PropertyFields. PropertyAdapter reads the response into Data, which holds null
 * when no property is returned.
 */
package app.meterreadings

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy4.PropertyAdapter
import app.energy4.PropertyIdVariablesAdapter
import app.graphql.types.QueryFields
import app.graphql5.PropertyFields

data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {
    /** Holds the query document. */
    companion object QueryDocument {
        fun getQueryText(): String =
            "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { electricitySupplyPoints { id pod isSmartMeter } gasSupplyPoints { id pdr isSmartMeter } id __typename } }"
    }

    /** The query document. */
    override fun document(): String = getQueryText()

    /** The operation name. */
    override fun name(): String = "GetMetersForProperty"

    /** The operation id. */
    override fun id(): String = "510d58687f2fdbecbd909cba3d3462f1179bd33b77d99dd4f86b42acf811206f"

    /** The root field with its selections. */
    override fun rootField(): CompiledField {
        val fields = CompiledField.Builder("data", QueryFields.querySchema)
        val fields1 = PropertyFields.selections
        return fields.selections(fields1).build()
    }

    /** The adapter for the response data. */
    override fun adapter(): Adapter<Data> = PropertyAdapter.obj()

    /** Writes the query variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        PropertyIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val property: Property?) : Query.Data

    /**
     * The two lists differ in nullability: the electricity list and its entries may be null, while
     * the gas list and its entries are non-null, so only the electricity side needs a snapshot.
     */
    data class Property(
        val electricitySupplyPoints: List<ElectricitySupplyPoint?>?,
        val gasSupplyPoints: List<GasSupplyPoint>,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Keeps a null list as null and otherwise drops null entries on each read, so [p1, null]
         * gives [p1].
         */
        val electricitySupplyPointsSnapshot: List<ElectricitySupplyPoint>?
            get() = electricitySupplyPoints?.let { (it).filterNotNull() }
    }

    data class ElectricitySupplyPoint(
        val id: String?,
        val pod: String?,
        val isSmartMeter: Boolean?,
    )
    data class GasSupplyPoint(
        val id: String?,
        val pdr: String?,
        val isSmartMeter: Boolean?,
    )
}
