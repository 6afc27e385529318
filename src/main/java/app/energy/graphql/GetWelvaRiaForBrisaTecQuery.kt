package app.energy.graphql

import M4.C_2
import M4.Z_2
import M4.d
import app.graphql.adapter2.AgreementVariablesWriter
import app.graphql.adapter2.AgreementWrapperAdapter
import graphql.queries.AgreementSelections
import app.graphql2.QueryOperation

data class GetWelvaRiaForBrisaTecQuery(val agreementId: String) : Z_2<GetWelvaRiaForBrisaTecQuery.Data> {
    // Response adapter for Data
    override fun a(): M4.a_2<Data> = AgreementWrapperAdapter.d()

    // Document id
    override fun b(): String = QUERY_DOCUMENT_ID

    // Document text
    override fun c(): String = QUERY_DOCUMENT

    // Operation name
    override fun f(): String = "GetWelvaRiaForBrisaTec"

    // Writes the operation variables
    override fun d(writer: Q4.g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        (AgreementVariablesWriter).writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root "data" field with its selections
    override fun e(): M4.t = M4.t.a_2(
        "data",
        QueryOperation.type
    ).e(
        AgreementSelections.selections
    ).c()

    /**
     * agreement is nullable, so an agreementId the server cannot resolve comes back as Data with a
     * null agreement rather than no Data at all; callers must check it.
     */
    data class Data(val agreement: Agreement?) : Z_2.a_2

    data class StandingChargeGrossRateInformation(
        val grossRate: Double,
        val date: kotlinx.datetime.LocalDate,
        val rateValidToDate: kotlinx.datetime.LocalDate?,
        val vatRate: Double
    )

    /**
     * Under GraphQL fragment rules at most one branch is non-null, the one matching the concrete
     * __typename; both stay null for any other concrete type.
     */
    data class OnUnitRateInformation(
        val __typename: String,
        val onSimpleProductUnitRateInformation: OnSimpleProductUnitRateInformation?,
        val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation?
    )

    data class OnSimpleProductUnitRateInformation(val latestGrossUnitRateCentsPerKwh: Double)

    data class TimeslotActivationRule(
        val activeFromTime: dm.C_2,
        val activeToTime: dm.C_2
    )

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
     * The forecast selection asks only for time-of-use rates and omits timeslotActivationRules, so
     * these suffixed types mirror that narrower shape instead of reusing Rate.
     */
    data class OnTimeOfUseProductUnitRateInformation1(
        val rates: List<Rate1>
    )

    data class UnitRateInformation1(
        val __typename: String,
        val onUnitRateInformation: OnUnitRateInformation1
    )

    data class OnUnitRateInformation1(
        val __typename: String,
        val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation1?
    )

    data class Rate1(
        val timeslotName: String,
        val latestGrossUnitRateCentsPerKwh: Double
    )

    data class UnitRateForecast(
        val validFrom: kotlin.time.Instant,
        val validTo: kotlin.time.Instant,
        val unitRateInformation: UnitRateInformation1
    )

    /**
     * Only unitRateInformation is required; the standing-charge and forecast lists may be null,
     * which is not the same as empty.
     */
    data class Agreement(
        val standingChargeGrossRateInformation: List<StandingChargeGrossRateInformation>?,
        val unitRateInformation: UnitRateInformation,
        val unitRateForecast: List<UnitRateForecast>?
    )
    companion object {
        /**
         * The data classes mirror this text field for field, so changing a selection means
         * changing them, the adapter and QUERY_DOCUMENT_ID together.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetWelvaRiaForBrisaTec(\$agreementId: ID!) { agreement(id: \$agreementId) { standingChargeGrossRateInformation { grossRate date rateValidToDate vatRate } unitRateInformation { __typename ... on UnitRateInformation { __typename ... on SimpleProductUnitRateInformation { latestGrossUnitRateCentsPerKwh } ... on TimeOfUseProductUnitRateInformation { rates { timeslotName latestGrossUnitRateCentsPerKwh timeslotActivationRules { activeFromTime activeToTime } } } } } unitRateForecast { validFrom validTo unitRateInformation { __typename ... on UnitRateInformation { __typename ... on TimeOfUseProductUnitRateInformation { rates { timeslotName latestGrossUnitRateCentsPerKwh } } } } } } }"
        const val QUERY_DOCUMENT_ID: String = "f38548e7ca8aec622b6bd31bbd66c506ecb1eb6967890b477a36712392af19ba"
    }
}
