/*
 * Fetches the gas meters of one property through Apollo's Query contract, with each meter's
 * registers and its latest reading. Apollo takes the text from document(), writes propertyId
 * through serializeVariables, and parses the reply with adapter() into the nested Data, Property,
 * GasMeterPoint and Meter classes. rootField() gives the selection tree for the same reply, so it
 * must stay in step with the document text. Lists and their items may be null, and the filter
 * helpers strip null items.
 */
package account.tariffcodes

import app.adapter3.GasRegisters
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyInputAdapter
import app.graphql.adapters2.PropertyWrapperAdapter
import app.graphql4.GasPropertyMetersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Equality comes from propertyId alone, so two instances for the same property are equal.
 */
data class GetGasMeterRegistersQuery(val propertyId : String) : Query<GetGasMeterRegistersQuery.Data> {
    override fun adapter(): Adapter<Data> {
        // PropertyWrapperAdapter, wrapped by obj(), must build exactly the Data shape declared
        // below.
        return PropertyWrapperAdapter.obj()
    }

    override fun id(): String {
        // A constant that is not derived from document(), so editing the query text leaves it
        // unchanged.
        return "5d75b16cf33e5adc858e33d8b07c0439b274dc6423cbdf129e1644110a2d4aa7"
    }

    override fun document(): String {
        return QueryDocument.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The document declares $propertyId as ID!, and the non-null propertyId always supplies
        // it.
        PropertyInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFields.type).selections(GasPropertyMetersQuery.selections).build()
    }

    override fun name(): String {
        return "getGasMeterRegisters"
    }

    companion object QueryDocument {
        /**
         * The lastReading alias with readings(first: 1) asks for at most one reading. Each meter
         * spreads the GasRegisters fragment to get its registers.
         */
        fun document(): String =
            "query getGasMeterRegisters(\$propertyId: ID!) { property(id: \$propertyId) { gasMeterPoints { meters { __typename id activeFrom activeTo ...GasRegisters } id __typename } id __typename } }  fragment GasRegisters on GasMeterType { registers { id identifier name expectedReadingRanges } activeFrom activeTo lastReading: readings(first: 1) { edges { node { readAt registers { identifier name value } } } } id __typename }"
    }

    data class Data(val property: Property?) : Query.Data

    data class Property(
        val gasMeterPoints: List<GasMeterPoint?>?,
        val id: String?,
        val __typename: String
    ) {
        /**
         * Returns null when the list is absent and otherwise drops null items, so [a, null, b]
         * gives [a, b].
         */
        fun gasMeterPointsFilterNotNull(): List<GasMeterPoint>? = gasMeterPoints?.filterNotNull()
    }

    data class GasMeterPoint(
        val meters: List<Meter?>?,
        val id: String,
        val __typename: String
    ) {
        fun metersFilterNotNull(): List<Meter>? = meters?.filterNotNull()
    }

    data class Meter(
        val __typename: String,
        val id: String,
        val activeFrom: kotlinx.datetime.LocalDate,
        val activeTo: kotlinx.datetime.LocalDate?,
        val gasRegisters: GasRegisters
    )
}
