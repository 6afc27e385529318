/*
 * Describes a GraphQL query that loads one property by propertyId, with its electricity malos, its
 * gas malos and the meter attached to each. It uses the same Apollo plumbing as the readings
 * query. PropertyVariablesSerializer writes the single variable, and the shared ADAPTER turns the
 * reply into Data, then Property, then the malo lists and their meters. Electricity meters also
 * select shouldReceiveSmartMeterData but gas meters do not, so the reply needs two meter types.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.PropertyDataAdapter
import unnamed.PropertyDataSelections
import unnamed.PropertyVariablesSerializer
import unnamed.ti
import unnamed.ueg
import unnamed.xi

data class GetMetersForPropertyQuery(
    val propertyId: String
) : Query<GetMetersForPropertyQuery.Data> {
    override fun id(): String = "3776d183558024baafa106aa240ebf53b5a10b50610cf34682ca30e34603f008"

    override fun name(): String = "GetMetersForProperty"

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: ueg,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = PropertyVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): ti<Data> = ADAPTER

    companion object {
        /**
         * Created once and reused by every GetMetersForPropertyQuery instance.
         */
        private val ADAPTER: ti<GetMetersForPropertyQuery.Data> =
            xi.d(PropertyDataAdapter, false)

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ObjectType.Builder("Query").build()).selections(PropertyDataSelections.rootSelections()).build()

        // GraphQL document sent for this operation
        fun queryText(): String = """query GetMetersForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename electricityMalos { __typename id maloNumber meter { __typename id number shouldReceiveSmartMeterData } } gasMalos { __typename id maloNumber meter { __typename id number } } id } }"""
    }

    data class Data(
        val property: Property?
    ) : Query.Data

    data class Meter(
        val __typename: String,
        val id: String?,
        val number: String?,
        val shouldReceiveSmartMeterData: Boolean?
    )

    /**
     * Matches the gas malo meter selection, which lacks shouldReceiveSmartMeterData, so it cannot
     * reuse Meter.
     */
    data class Meter1(
        val __typename: String,
        val id: String?,
        val number: String?
    )

    data class ElectricityMalo(
        val __typename: String,
        val id: String?,
        val maloNumber: String?,
        val meter: Meter?
    )

    data class GasMalo(
        val __typename: String,
        val id: String?,
        val maloNumber: String?,
        val meter: Meter1?
    )

    /**
     * Both malo lists can be null, and each list can also hold null entries, so callers must check
     * at both levels.
     */
    data class Property(
        val __typename: String,
        val electricityMalos: List<ElectricityMalo?>?,
        val gasMalos: List<GasMalo?>?,
        val id: String?
    ) {
        /**
         * toList returns a new list holding the same malo objects, so changes to the returned list
         * do not touch the property's own list. A null list stays null.
         */
        fun getElectricityMalosCopy(): List<ElectricityMalo?>? = electricityMalos?.toList()

        fun getGasMalosCopy(): List<GasMalo?>? = gasMalos?.toList()
    }
}
