/*
 * Builds a GraphQL query, run through Apollo, that fetches the standing rate and up to 50
 * consumption rates of one agreement on an account, optionally as of an activeAt time. The query
 * object holds the variables, which a separate serializer writes. The companion's ADAPTER turns
 * the response into nested classes that follow the selection: Data, Agreements, edges, node,
 * EnergySupplyRate, then StandingRate and ConsumptionRates down to each rate's TimeSlot list. Most
 * levels are nullable, so callers must step through agreements, node, energySupplyRate and the
 * rate objects with null checks. getEdgesCopy and getTimeSlotsCopy hand out new lists that callers
 * can change freely.
 */
package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DateTimeAdapter
import unnamed.EnergyUseTimeSlot
import unnamed.RateStructureAgreementsField
import unnamed.RateStructureDataAdapter
import unnamed.RateStructureVariablesSerializer
import unnamed.TimeOfDay
import unnamed.UnitType

data class GetWelvaRiaForBrisaTecQuery(
    val accountNumber: String,
    val agreementId: String,
    val activeAt: DateTimeAdapter?,
) : Query<GetWelvaRiaForBrisaTecQuery.Data> {
    /**
     * Fixed operation id that Apollo uses to identify this query; it is a literal and is not
     * derived here from the document text.
     */
    override fun id(): String = "471603aa57eeead732ebdb8a4805d818649fb53db2b0e0bde549d5a3e8a69535"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        RateStructureVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getDocument()

    /**
     * Matches, including the lower-case first letter, the operation name written in getDocument
     * rather than the class name.
     */
    override fun name(): String = "getWelvaRiaForBrisaTec"

    override fun toString(): String = "GetWelvaRiaForBrisaTecQuery(accountNumber=$accountNumber, agreementId=$agreementId, activeAt=$activeAt)"

    data class Data(
        val agreements: Agreements?,
    ) : Query.Data

    data class Agreements(
        val __typename: String,
        val edges: List<AgreementEdge>,
    )

    data class AgreementEdge(
        val __typename: String,
        val node: AgreementNode?,
    ) {
        override fun toString(): String = "Edge(__typename=$__typename, node=$node)"
    }

    data class AgreementNode(
        val __typename: String,
        val energySupplyRate: EnergySupplyRate?,
    ) {
        override fun toString(): String = "Node(__typename=$__typename, energySupplyRate=$energySupplyRate)"
    }

    data class EnergySupplyRate(
        val __typename: String,
        val standingRate: StandingRate?,
        val consumptionRates: ConsumptionRates?,
    )

    data class ConsumptionRates(
        val __typename: String,
        val edges: List<ConsumptionRateEdge>,
    ) {
        /**
         * toList builds a new list, so a caller can sort or change the copy without touching edges
         * inside this data class.
         */
        fun getEdgesCopy(): List<ConsumptionRateEdge> = edges.toList()
    }

    data class ConsumptionRateEdge(
        val __typename: String,
        val node: ConsumptionRateNode?,
    ) {
        override fun toString(): String = "Edge1(__typename=$__typename, node=$node)"
    }

    /**
     * Unlike its parent objects, every field here except timeSlots is non-null, so a parsed rate
     * always carries a unit type, currency, price and energy-use slot.
     */
    data class ConsumptionRateNode(
        val __typename: String,
        val unitType: UnitType,
        val currency: String,
        val pricePerUnitWithTaxes: Double,
        val energyUseTimeSlot: EnergyUseTimeSlot,
        val timeSlots: List<TimeSlot>?,
    ) {
        /**
         * Returns null when timeSlots is null; otherwise it returns a new list, as getEdgesCopy
         * does.
         */
        fun getTimeSlotsCopy(): List<TimeSlot>? = timeSlots?.toList()

        override fun toString(): String = "Node1(__typename=$__typename, unitType=$unitType, currency=$currency, pricePerUnitWithTaxes=$pricePerUnitWithTaxes, energyUseTimeSlot=$energyUseTimeSlot, timeSlots=$timeSlots)"
    }

    /**
     * Both bounds are nullable and independent of each other, so code that reads a slot must
     * handle startAt, endAt or both being null.
     */
    data class TimeSlot(
        val __typename: String,
        val startAt: TimeOfDay?,
        val endAt: TimeOfDay?,
    )

    /**
     * Same price fields as ConsumptionRateNode but without time slots; it is reached only through
     * EnergySupplyRate.standingRate, which may itself be null.
     */
    data class StandingRate(
        val __typename: String,
        val unitType: UnitType,
        val currency: String,
        val pricePerUnitWithTaxes: Double,
    )

    companion object {
        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.nonNullString())
            .selections(RateStructureAgreementsField.nonNull())
            .build()
        val ADAPTER: Adapter<Data> = RateStructureDataAdapter.obj()

        /**
         * consumptionRates is capped at first: 50, so rates beyond fifty are not fetched;
         * agreements is limited to first: 1, and $activeAt may be sent as null.
         */
        fun getDocument(): String = "query getWelvaRiaForBrisaTec(\$accountNumber: String!, \$agreementId: ID!, \$activeAt: DateTime) { agreements(accountNumber: \$accountNumber, agreementId: \$agreementId, first: 1, activeAt: \$activeAt) { __typename edges { __typename node { __typename energySupplyRate { __typename standingRate { __typename unitType currency pricePerUnitWithTaxes } consumptionRates(first: 50) { __typename edges { __typename node { __typename unitType currency pricePerUnitWithTaxes energyUseTimeSlot timeSlots { __typename startAt endAt } } } } } } } } }"
    }
}
