/*
 * Defines a GraphQL query that fetches, for one property id, the estimated annual consumption and
 * active flag of each agreement under the property's gas and electricity malos. The query object
 * carries the id as its only variable. Apollo calls serializeVariables to write that variable,
 * sends the document text, and parses the reply through the companion's ADAPTER into the nested
 * Data, Property, malo and agreement classes. ADAPTER and ROOT_FIELD are built once, when the
 * companion loads, and every query instance shares them.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.EstimatedAnnualConsumptionDataAdapter
import unnamed.EstimatedAnnualConsumptionSelections
import unnamed.EstimatedAnnualConsumptionVariablesAdapter

data class GetEstimatedAnnualConsumptionQuery(
    val propertyId: String,
) : Query<GetEstimatedAnnualConsumptionQuery.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun id(): String = "b1f8d3a041e6884d6edee948d3bcb9adb92c1ea9a63aa096fbc935d1e09d2b0e"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "getEstimatedAnnualConsumption"

    /**
     * Hands this query to the shared variables adapter, which reads propertyId from it and writes
     * it to the JSON writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        EstimatedAnnualConsumptionVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val property: Property?,
    ) : Query.Data

    /**
     * Every field except __typename is nullable, here and in the nested classes, so code walking
     * from Data down to an agreement must handle null at each level, starting with property
     * itself.
     */
    data class Property(
        val __typename: String,
        val gasMalos: List<GasMalo>?,
        val electricityMalos: List<ElectricityMalo>?,
        val id: String?,
    )

    data class GasMalo(
        val __typename: String,
        val agreements: List<Agreement>?,
    )

    data class Agreement(
        val __typename: String,
        val estimatedAnnualConsumption: Int?,
        val isActive: Boolean?,
    )

    data class ElectricityMalo(
        val __typename: String,
        val agreements: List<Agreement1>?,
    )

    /**
     * Has the same fields as Agreement but is a separate type on the electricity path, so a gas
     * agreement and an electricity agreement are never equal, even with identical values.
     */
    data class Agreement1(
        val __typename: String,
        val estimatedAnnualConsumption: Int?,
        val isActive: Boolean?,
    )

    companion object {
        private val ADAPTER: Adapter<Data> =
            EstimatedAnnualConsumptionDataAdapter.INSTANCE.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder(
            name = "data",
            type = StringAdapter.Companion.getType(),
        ).selections(EstimatedAnnualConsumptionSelections.INSTANCE.getRoot())
            .build()

        val OPERATION_DOCUMENT: String
            get() = "query getEstimatedAnnualConsumption(\$propertyId: ID!) { property(id: \$propertyId) { __typename gasMalos { __typename agreements { __typename estimatedAnnualConsumption isActive } } electricityMalos { __typename agreements { __typename estimatedAnnualConsumption isActive } } id } }"
    }
}
