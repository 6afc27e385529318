/*
 * Describes a GraphQL query that fetches a property's electricity meter points and their meters.
 * Through the ElectricityRegisters fragment it also fetches each meter's registers, active period
 * and latest reading. PropertyIdVariablesAdapter writes the required propertyId variable, and
 * PropertyAdapter4 turns the response into the Data classes. The Copy getters give callers the
 * nested lists with nulls filtered out.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.collections.filterNotNull
import app.adapter3.ElectricityRegisters
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter4
import app.graphql.adapters2.PropertyIdVariablesAdapter
import app.graphql.selections.GetElectricityMeterRegistersQuerySelections

/**
 * propertyId is non-null because $propertyId is declared ID! in the query text.
 */
data class GetElectricityMeterRegistersQuery(val propertyId: String) :
    Query<GetElectricityMeterRegistersQuery.Data> {

    override fun adapter(): Adapter<Data> = PropertyAdapter4.obj()
    override fun id(): String = "36504c84ec56f493e3613d4c2d68d751c1cbd023e01521736817cedc386a686b"

    override fun document(): String = queryText()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        PropertyIdVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val property: Property?,
    ) : Query.Data

    data class Property(
        val electricityMeterPoints: List<ElectricityMeterPoint>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Computed on every read with filterNotNull, so each access builds a new list; an absent
         * electricityMeterPoints stays null rather than becoming empty.
         */
        val electricityMeterPointsCopy: List<ElectricityMeterPoint>?
            get() = electricityMeterPoints?.filterNotNull()
    }

    data class ElectricityMeterPoint(
        val meters: List<Meter>?,
        val id: String,
        val __typename: String,
    ) {
        /**
         * Same pattern as electricityMeterPointsCopy: a new filtered list on each read, and null
         * when meters is null.
         */
        val metersCopy: List<Meter>?
            get() = meters?.filterNotNull()
    }

    /**
     * electricityRegisters is non-null and holds the fields selected by the ElectricityRegisters
     * fragment spread on this meter.
     */
    data class Meter(
        val __typename: String,
        val id: String,
        val electricityRegisters: ElectricityRegisters,
    )

    /**
     * The lowercase first letter matches the operation name in queryText(), and the two must stay
     * equal.
     */
    override fun name(): String = "getElectricityMeterRegisters"
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(GetElectricityMeterRegistersQuerySelections.root)
        .build()

    companion object {
        // The fragment aliases readings(first: 1) as lastReading, so only the first reading edge
        // is fetched per meter, with its read time and per-register identifier, name and value.
        fun queryText(): String =
            "query getElectricityMeterRegisters(\$propertyId: ID!) { property(id: \$propertyId) { electricityMeterPoints { meters { __typename id ...ElectricityRegisters } id __typename } id __typename } }  fragment ElectricityRegisters on ElectricityMeterType { registers { id identifier name expectedReadingRanges } activeFrom activeTo lastReading: readings(first: 1) { edges { node { readAt registers { identifier name value } } } } id __typename }"
    }
}
