/*
 * Defines an Apollo query that fetches one agreement's standing-charge rates, current unit rates
 * and unit-rate forecast, keyed by agreementId. The single variable is written through
 * AgreementVariablesWriter. The response is parsed by AgreementWrapperAdapter into the nested data
 * classes below, whose shape mirrors the selections in QUERY_DOCUMENT. Polymorphic parts carry
 * __typename plus one nullable field per fragment, and only the field that matches the returned
 * type is filled. The file-level opt-in covers kotlin.time.Instant, which UnitRateForecast uses.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AgreementVariablesWriter
import app.graphql.adapter2.AgreementWrapperAdapter
import graphql.queries.AgreementSelections
import app.graphql2.QueryOperation

/**
 * Being a data class, two queries with the same agreementId compare equal.
 */
data class GetWelvaRiaForBrisaTecQuery(val agreementId: String) : Query<GetWelvaRiaForBrisaTecQuery.Data> {
    // Response adapter for Data
    override fun adapter(): Adapter<Data> = AgreementWrapperAdapter.obj()

    // Document id
    override fun id(): String = QUERY_DOCUMENT_ID

    // Document text
    override fun document(): String = QUERY_DOCUMENT

    // Operation name
    override fun name(): String = "GetWelvaRiaForBrisaTec"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        (AgreementVariablesWriter).writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryOperation.type
    ).selections(
        AgreementSelections.selections
    ).build()

    /**
     * agreement is nullable, so callers must handle a response without one.
     */
    data class Data(val agreement: Agreement?) : Query.Data

    /**
     * Entries of the agreement's standing-charge list may be null, and so may the list itself.
     */
    data class StandingChargeGrossRateInformation(
        val grossRate: Double,
        val date: kotlinx.datetime.LocalDate,
        val rateValidToDate: kotlinx.datetime.LocalDate?,
        val vatRate: Double
    )

    /**
     * Which fragment field is set follows __typename: SimpleProductUnitRateInformation fills the
     * first, TimeOfUseProductUnitRateInformation the second.
     */
    data class OnUnitRateInformation(
        val __typename: String,
        val onSimpleProductUnitRateInformation: OnSimpleProductUnitRateInformation?,
        val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation?
    )

    data class OnSimpleProductUnitRateInformation(val latestGrossUnitRateCentsPerKwh: Double)

    data class TimeslotActivationRule(
        val activeFromTime: kotlinx.datetime.LocalTime,
        val activeToTime: kotlinx.datetime.LocalTime
    )

    /**
     * A timeslot can have several activation rules, each a from/to LocalTime window.
     */
    data class Rate(
        val timeslotName: String,
        val latestGrossUnitRateCentsPerKwh: Double,
        val timeslotActivationRules: List<TimeslotActivationRule>
    )

    data class OnTimeOfUseProductUnitRateInformation(val rates: List<Rate>)

    data class UnitRateInformation(
        val __typename: String,
        val onUnitRateInformation: OnUnitRateInformation
    )

    /**
     * Forecast variant: its rates elements may be null, and no simple-product branch is selected
     * for forecasts.
     */
    data class OnTimeOfUseProductUnitRateInformation1(
        val rates: List<Rate1?>
    )

    data class UnitRateInformation1(
        val __typename: String,
        val onUnitRateInformation: OnUnitRateInformation1
    )

    data class OnUnitRateInformation1(
        val __typename: String,
        val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation1?
    )

    /**
     * Lacks timeslotActivationRules because the forecast selection does not request them.
     */
    data class Rate1(
        val timeslotName: String,
        val latestGrossUnitRateCentsPerKwh: Double
    )

    /**
     * validFrom and validTo are Instants bounding the period this forecast entry covers.
     */
    data class UnitRateForecast(
        val validFrom: kotlin.time.Instant,
        val validTo: kotlin.time.Instant,
        val unitRateInformation: UnitRateInformation1
    )

    data class Agreement(
        val standingChargeGrossRateInformation: List<StandingChargeGrossRateInformation?>?,
        val unitRateInformation: UnitRateInformation,
        val unitRateForecast: List<UnitRateForecast>?
    )
    companion object {
        // The text must stay in step with the selections used by rootField and with the response
        // adapter, or parsing will not match the returned fields.
        val QUERY_DOCUMENT: String
            get() = "query GetWelvaRiaForBrisaTec(\$agreementId: ID!) { agreement(id: \$agreementId) { standingChargeGrossRateInformation { grossRate date rateValidToDate vatRate } unitRateInformation { __typename ... on UnitRateInformation { __typename ... on SimpleProductUnitRateInformation { latestGrossUnitRateCentsPerKwh } ... on TimeOfUseProductUnitRateInformation { rates { timeslotName latestGrossUnitRateCentsPerKwh timeslotActivationRules { activeFromTime activeToTime } } } } } unitRateForecast { validFrom validTo unitRateInformation { __typename ... on UnitRateInformation { __typename ... on TimeOfUseProductUnitRateInformation { rates { timeslotName latestGrossUnitRateCentsPerKwh } } } } } } }"
        // Returned by id(); it identifies this exact document, so editing QUERY_DOCUMENT without
        // changing it leaves the two out of step.
        const val QUERY_DOCUMENT_ID: String = "f38548e7ca8aec622b6bd31bbd66c506ecb1eb6967890b477a36712392af19ba"
    }
}
