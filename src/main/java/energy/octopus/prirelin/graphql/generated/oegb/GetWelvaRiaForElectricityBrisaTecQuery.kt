/*
 * Defines a GraphQL query that looks up an electricity agreement by its ID and reads the tariff
 * rates attached to it, for use with an Apollo client. The query class hands the client the
 * operation text, a fixed identifier, a root field and a response adapter. Variables are written
 * through VariablesSerializer, and responses are parsed by the obj-wrapped DataAdapter into Data.
 * Each inline fragment in the document has a matching nullable on-prefixed property. The
 * file-level opt-in is needed because UnitRate uses the experimental kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.DateTimeAdapter
import unnamed.ObjectType
import unnamed.RateType
import unnamed.Selections
import unnamed.VariablesSerializer

data class GetWelvaRiaForElectricityBrisaTecQuery(val agreementId: String) :
        Query<GetWelvaRiaForElectricityBrisaTecQuery.Data> {
    /**
     * Constant operation identifier that is not computed from document at runtime, so editing the
     * query text does not change it.
     */
    override fun id(): String =
            "3edeed9e40fe70f447fbd682c2a99443420d93ab6d40778e11c3b7e338bb1b86"

    override fun name(): String = "GetWelvaRiaForElectricityBrisaTec"

    override fun document(): String = document

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        // Passes this instance to the shared serializer, which reaches agreementId through it;
        // withDefaultValues is forwarded unchanged.
        VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * The backslashes before each $ stop Kotlin string interpolation, so the GraphQL variable
         * name reaches the server literally; $agreementId is declared ID!, so it must be non-null.
         */
        val document: String =
                "query GetWelvaRiaForElectricityBrisaTec(\$agreementId: ID!) { electricityAgreement(id: \$agreementId) { __typename ... on GasAgreementType { id } ... on ElectricityAgreementType { tariff { __typename ... on TariffType { standingCharge } ... on StandardTariff { unitRate } ... on PrepayTariff { unitRate } ... on ThreeRateTariff { dayRate nightRate offPeakRate } ... on DayNightTariff { dayRate nightRate } ... on HalfHourlyTariff { unitRates { __typename value validFrom validTo rateType } } } } } }"

        /**
         * obj(DataAdapter) turns the object adapter into an Adapter for Data; adapter() returns
         * this one shared instance.
         */
        private val ADAPTER: Adapter<Data> = obj(DataAdapter)

        /**
         * Root field named "data" whose nested selections come from Selections.root; rootField()
         * returns it.
         */
        private val ROOT_FIELD: CompiledField =
                CompiledField
                        .Builder("data", ObjectType.type)
                        .selections(Selections.root)
                        .build()
    }

    data class Data(
            val electricityAgreement: ElectricityAgreement?
    ) : Query.Data

    /**
     * Both fragment properties are nullable, so callers check the one they need before reading it.
     */
    data class ElectricityAgreement(
            val __typename: String,
            val onGasAgreementType: OnGasAgreementType?,
            val onElectricityAgreementType: OnElectricityAgreementType?
    ) 

    data class OnGasAgreementType(
            val id: Int?
    ) 

    data class OnElectricityAgreementType(
            val tariff: Tariff?
    ) 

    data class Tariff(
            val __typename: String,
            val onTariffType: OnTariffType?,
            val onStandardTariff: OnStandardTariff?,
            val onPrepayTariff: OnPrepayTariff?,
            val onThreeRateTariff: OnThreeRateTariff?,
            val onDayNightTariff: OnDayNightTariff?,
            val onHalfHourlyTariff: OnHalfHourlyTariff?
    ) 

    data class OnTariffType(
            val standingCharge: Double?
    ) 

    data class OnStandardTariff(
            val unitRate: Double?
    ) 

    data class OnPrepayTariff(
            val unitRate: Double?
    ) 

    data class OnThreeRateTariff(
            val dayRate: Double?,
            val nightRate: Double?,
            val offPeakRate: Double?
    ) 

    data class OnDayNightTariff(
            val dayRate: Double?,
            val nightRate: Double?
    ) 

    data class OnHalfHourlyTariff(
            val unitRates: List<UnitRate?>?
    ) {
        /**
         * Returns null when unitRates is null; otherwise it returns a new list without null
         * entries, so [r1, null, r2] becomes [r1, r2] and an empty list stays empty.
         */
        fun unitRatesFilterNotNull(): List<UnitRate>? = unitRates?.filterNotNull()
    }

    data class UnitRate(
            val __typename: String,
            val value: Double?,
            val validFrom: kotlin.time.Instant?,
            val validTo: kotlin.time.Instant?,
            val rateType: RateType?
    )
}
