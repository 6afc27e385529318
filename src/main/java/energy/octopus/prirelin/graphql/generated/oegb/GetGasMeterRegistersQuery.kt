/*
 * Defines an Apollo GraphQL query that loads a property by the required propertyId, with its gas
 * meter points, their meters, each meter's registers and its latest reading. As with other Apollo
 * operations, the runtime sends document() with the variables written by serializeVariables and
 * parses the reply through ADAPTER. The result nests Data, Property, GasMeterPoint and Meter, and
 * each Meter carries the GasRegisters fragment data. Both lists may hold null entries, so Property
 * and GasMeterPoint offer copies with those entries dropped.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateValue
import unnamed.GasMeterFieldConditions
import unnamed.GasMeterRegistersDataAdapter
import unnamed.GasMeterRegistersVariablesSerializer
import unnamed.GasRegisters
import unnamed.ObjectTypes2

data class GetGasMeterRegistersQuery(val propertyId: String) : Query<GetGasMeterRegistersQuery.Data> {

    companion object {

        /**
         * Created once and shared by all instances of the query.
         */
        private val ADAPTER: Adapter<Data> = GasMeterRegistersDataAdapter.obj()

        /**
         * Runtime description of the selection set; it must stay in step with queryText.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes2.Companion.root()).selections(
            GasMeterFieldConditions.conditions()
        ).build()

        /**
         * The GasRegisters fragment is appended after the operation; lastReading aliases
         * readings(first: 1), so at most one reading edge is requested per meter.
         */
        fun queryText(): String = "query getGasMeterRegisters(\$propertyId: ID!) { property(id: \$propertyId) { __typename gasMeterPoints { __typename meters { __typename id activeFrom activeTo ...GasRegisters } id } id } }  fragment GasRegisters on GasMeterType { __typename registers { __typename id identifier name expectedReadingRanges } activeFrom activeTo lastReading: readings(first: 1) { __typename edges { __typename node { __typename readAt registers { __typename identifier name value } } } } id }"
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = queryText()

    /**
     * Tied to the exact document text, since Apollo uses it as the operation identifier.
     */
    override fun id(): String = "9925a3887ab9e27193dd88d88adde198bd80d66b90e3b2c66179f897cc5bdbfb"

    override fun name(): String = "getGasMeterRegisters"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes propertyId, which the query declares as ID! and the class holds as a non-null
        // String.
        GasMeterRegistersVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val property: Property?) : Query.Data

    /**
     * copyMeters gives null when meters is null, and an empty list when every entry is null; for
     * example [m1, null] becomes [m1].
     */
    data class GasMeterPoint(
        val __typename: String,
        val meters: List<Meter?>?,
        val id: String
    ) {

        // Meters without the null entries.
        fun copyMeters(): List<Meter>? = meters?.filterNotNull()
    }

    /**
     * gasRegisters holds the fragment's fields, which the query selects alongside id, activeFrom
     * and activeTo.
     */
    data class Meter(
        val __typename: String,
        val id: String,
        val activeFrom: DateValue,
        val activeTo: DateValue?,
        val gasRegisters: GasRegisters
    )

    /**
     * copyGasMeterPoints keeps a null list as null; for example [p1, null, p2] becomes [p1, p2].
     */
    data class Property(
        val __typename: String,
        val gasMeterPoints: List<GasMeterPoint?>?,
        val id: String?
    ) {

        // Gas meter points without the null entries.
        fun copyGasMeterPoints(): List<GasMeterPoint>? = gasMeterPoints?.filterNotNull()
    }
}
