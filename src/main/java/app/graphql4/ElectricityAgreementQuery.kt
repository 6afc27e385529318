/*
 * Builds the compiled selection tree for the electricityAgreement field, which returns an
 * agreement interface and whose tariff is polymorphic too. Small per-tariff field lists become
 * fragments with type conditions, those fragments sit under the tariff field, and the tariff sits
 * inside a fragment on the agreement. The concrete __typename in the response decides which
 * fragments apply: an electricity agreement yields its tariff, and a gas agreement yields only its
 * id. The only input is the agreementId variable.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.AgreementInterfaceDefinition
import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityTariffType
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.UnitRateType

object ElectricityAgreementQuery {

    /**
     * Selected only when the agreement turns out to be a GasAgreementType.
     */
    private val electricityAgreementId: List<CompiledSelection> =
        listOf(CompiledField.Builder("id", IntType.type).build())
    /**
     * Used by the TariffType fragment, whose possible-types list names every tariff type, so
     * standingCharge is requested whichever concrete tariff comes back.
     */
    private val electricityAgreementStandingCharge: List<CompiledSelection> =
        listOf(CompiledField.Builder("standingCharge", FloatType.type).build())

    /**
     * Standard and prepay tariffs both ask for one unitRate; each has its own list so each
     * fragment keeps a separate selection set.
     */
    private val electricityAgreementStandardTariff: List<CompiledSelection> =
        listOf(CompiledField.Builder("unitRate", FloatType.type).build())
    private val electricityAgreementPrepayTariff: List<CompiledSelection> =
        listOf(CompiledField.Builder("unitRate", FloatType.type).build())
    /**
     * Three-rate tariffs add an off-peak rate to the day and night pair.
     */
    private val electricityAgreementThreeRateTariff: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("dayRate", FloatType.type).build(),
            CompiledField.Builder("nightRate", FloatType.type).build(),
            CompiledField.Builder("offPeakRate", FloatType.type).build()
        )
    private val electricityAgreementDayNightRate: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("dayRate", FloatType.type).build(),
            CompiledField.Builder("nightRate", FloatType.type).build()
        )
    /**
     * Each half-hourly rate is a value with the time bounds over which it applies.
     */
    private val electricityAgreementHhRate: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("value", FloatType.type).build(),
            CompiledField.Builder("validFrom", DateTimeScalar.type).build(),
            CompiledField.Builder("validTo", DateTimeScalar.type).build()
        )
    private val electricityAgreementHalfHourlyTariff: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("unitRates", UnitRateType.type.list()).selections(electricityAgreementHhRate).build()
        )
    // Fragments selected on the tariff, one per concrete tariff type
    private val electricityAgreementTariffSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder(
                "TariffType",
                listOf(
                    "StandardTariff", "DayNightTariff", "ThreeRateTariff", "HalfHourlyTariff",
                    "PrepayTariff", "GasTariffType"
                )
            ).selections(electricityAgreementStandingCharge).build(),
            CompiledFragment.Builder("StandardTariff", listOf("StandardTariff")).selections(electricityAgreementStandardTariff).build(),
            CompiledFragment.Builder("PrepayTariff", listOf("PrepayTariff")).selections(electricityAgreementPrepayTariff).build(),
            CompiledFragment.Builder("ThreeRateTariff", listOf("ThreeRateTariff")).selections(electricityAgreementThreeRateTariff).build(),
            CompiledFragment.Builder("DayNightTariff", listOf("DayNightTariff")).selections(electricityAgreementDayNightRate).build(),
            CompiledFragment.Builder("HalfHourlyTariff", listOf("HalfHourlyTariff")).selections(electricityAgreementHalfHourlyTariff).build()
        )
    /**
     * For example, a DayNightTariff response carries standingCharge from the shared fragment plus
     * dayRate and nightRate from its own fragment, while the other concrete fragments contribute
     * nothing.
     */
    private val electricityAgreementTariff: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("tariff", ElectricityTariffType.type).selections(electricityAgreementTariffSelections).build()
        )
    /**
     * __typename is selected beside the fragments so the parser can tell which type condition
     * matched: on GasAgreementType only the id is read, and on ElectricityAgreementType the
     * tariff.
     */
    private val electricityAgreementType: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("GasAgreementType", listOf("GasAgreementType")).selections(electricityAgreementId).build(),
            CompiledFragment.Builder("ElectricityAgreementType", listOf("ElectricityAgreementType")).selections(electricityAgreementTariff).build()
        )

    // Root selections of the electricityAgreement field, bound to the agreementId variable
    val electricityAgreement: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("electricityAgreement", AgreementInterfaceDefinition.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.electricityAgreementAgreementId).value(CompiledVariable("agreementId")).build()))
                .selections(electricityAgreementType)
                .build()
        )

    /**
     * Returns the same list as electricityAgreement each time; nothing is rebuilt on access.
     */
    val electricityAgreementSelections: List<CompiledSelection> get() = electricityAgreement
}
