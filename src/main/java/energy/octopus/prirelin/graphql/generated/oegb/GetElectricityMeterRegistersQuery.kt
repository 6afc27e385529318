/*
 * Describes a GraphQL query that takes one property ID and returns that property's electricity
 * meter points, each with its meters and their register details. The companion object holds the
 * query text, the response adapter and the compiled root field. The override methods hand these to
 * the Apollo runtime, while VariablesSerializer writes the variables from this instance's
 * propertyId. Parsed responses come back as the nested Data, Property, ElectricityMeterPoint and
 * Meter classes, and each meter carries its ElectricityRegisters fragment data.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.ElectricityRegisters
import unnamed.ObjectTypes2
import unnamed.PropertySelections
import unnamed.VariablesSerializer

data class GetElectricityMeterRegistersQuery(val propertyId: String) : Query<GetElectricityMeterRegistersQuery.Data> {
    override fun id(): String = "450fae3af6b438e739c9e1718f54df035fab6b5f58d0329838635b56dc861f74"
    override fun name(): String = "getElectricityMeterRegisters"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ADAPTER
    override fun rootField(): CompiledField = COMPILED_ROOT_FIELD
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) { VariablesSerializer.serialize(writer, this@GetElectricityMeterRegistersQuery, customScalarAdapters, withDefaultValues) }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query getElectricityMeterRegisters(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename electricityMeterPoints { __typename meters { __typename id ...ElectricityRegisters } id } id } }  fragment ElectricityRegisters on ElectricityMeterType { __typename registers { __typename id identifier name expectedReadingRanges } activeFrom activeTo lastReading: readings(first: 1) { __typename edges { __typename node { __typename readAt registers { __typename identifier name value } } } } id }"

        private val ADAPTER: Adapter<Data> = DataAdapter.obj()
        private val COMPILED_ROOT_FIELD = CompiledField.Builder(name="data", type=ObjectTypes2.type).selections(PropertySelections.root).build()
    }

    data class Data(public val property: Property?) : Query.Data

    data class Property(
        public val __typename: String,
        public val electricityMeterPoints: List<ElectricityMeterPoint>?,
        public val id: String?
    ) {
        /**
         * Yields null when the response had no meter points; otherwise it yields the list passed
         * through filterNotNull.
         */
        public val electricityMeterPointsCopy: List<ElectricityMeterPoint>?
            get() = electricityMeterPoints?.filterNotNull()
    }

    data class ElectricityMeterPoint(
        public val __typename: String,
        public val meters: List<Meter>?,
        public val id: String
    ) {
        /**
         * Same rule as electricityMeterPointsCopy: null stays null, and any other list goes
         * through filterNotNull.
         */
        public val metersCopy: List<Meter>?
            get() = meters?.filterNotNull()
    }

    data class Meter(
        public val __typename: String,
        public val id: String,
        public val electricityRegisters: ElectricityRegisters
    )
}
