/*
 * Describes a GraphQL query, run through Apollo's Query interface, that fetches one property by id
 * along with the id and cups of each of its electricity and gas supply points. An instance carries
 * only the propertyId variable, and serializeVariables hands it to the variables adapter when a
 * request is built. ADAPTER turns the response JSON into the Data, Property and supply-point
 * classes. The identifier, document, name and root field come from companion constants, so every
 * instance shares them.
 */
package energy.octopus.prirelin.graphql.generated.oees

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataType
import unnamed.GetMetersForPropertyQueryDataAdapter
import unnamed.GetMetersForPropertyQueryVariablesAdapter
import unnamed.GetMetersForPropertySelections

data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField() = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Variable writing is left to the shared adapter, which gets the whole query object so it
        // can read propertyId; withDefaultValues is forwarded unchanged.
        GetMetersForPropertyQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String =
        "c59d0110a1d0dbe841ded77aac8f36dc197de65c9b18ca0fc8e3c9060365191d"

        val OPERATION_DOCUMENT: String
            get() = "query GetMetersForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename id electricitySupplyPoints { __typename id cups } gasSupplyPoints { __typename id cups } } }"

        const val OPERATION_NAME: String = "GetMetersForProperty"

        val ADAPTER: Adapter<Data> = GetMetersForPropertyQueryDataAdapter.obj()

        val ROOT_FIELD: com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
            name = "data",
            type = DataType.type()
        ).selections(
            selections = GetMetersForPropertySelections.selections()
        ).build()
    }

    /**
     * property is nullable, so callers must handle a response whose property field is null before
     * reaching any supply points.
     */
    data class Data(
        val property: Property?,
    ) : Query.Data

    data class Property(
        val __typename: String,
        val id: String?,
        val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
        val gasSupplyPoints: List<GasSupplyPoint>?,
    ) {
        fun copyGasSupplyPoints(): List<GasSupplyPoint>? {
            // Returns a new list holding the same element objects, so changes to the returned list
            // leave this Property untouched; a null field gives null.
            return gasSupplyPoints?.toList()
        }

        fun copyElectricitySupplyPoints(): List<ElectricitySupplyPoint>? {
            return electricitySupplyPoints?.toList()
        }
    }

    data class ElectricitySupplyPoint(
        val __typename: String,
        val id: String?,
        val cups: String,
    )

    data class GasSupplyPoint(
        val __typename: String,
        val id: String?,
        val cups: String,
    )
}
