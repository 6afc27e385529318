package app.graphql4

import app.energy.control.AgreementInterfaceDefinition
import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityTariffType
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.UnitRateType

/**
 * Selection lists for the electricityAgreement query. Object properties initialise top to bottom,
 * so every private list must be declared above the list that nests it, or it is still null when
 * used.
 */
object ElectricityAgreementQuery {

    private val electricityAgreementId: List<M4.z_2> =
        listOf(M4.t.a_2("id", IntType.type).c())
    /**
     * Used under the condition naming every tariff type, GasTariffType included, so standingCharge
     * is requested whatever tariff comes back.
     */
    private val electricityAgreementStandingCharge: List<M4.z_2> =
        listOf(M4.t.a_2("standingCharge", FloatType.type).c())

    /**
     * Standard tariffs have a single flat unitRate.
     */
    private val electricityAgreementStandardTariff: List<M4.z_2> =
        listOf(M4.t.a_2("unitRate", FloatType.type).c())
    /**
     * Same field as the standard tariff but a separate list. Editing one does not change the
     * other.
     */
    private val electricityAgreementPrepayTariff: List<M4.z_2> =
        listOf(M4.t.a_2("unitRate", FloatType.type).c())
    /**
     * Three-rate tariffs carry day, night and off-peak rates instead of a single unitRate.
     */
    private val electricityAgreementThreeRateTariff: List<M4.z_2> =
        listOf(
            M4.t.a_2("dayRate", FloatType.type).c(),
            M4.t.a_2("nightRate", FloatType.type).c(),
            M4.t.a_2("offPeakRate", FloatType.type).c()
        )
    private val electricityAgreementDayNightRate: List<M4.z_2> =
        listOf(
            M4.t.a_2("dayRate", FloatType.type).c(),
            M4.t.a_2("nightRate", FloatType.type).c()
        )
    /**
     * Each half-hourly rate is a value that applies only between validFrom and validTo.
     */
    private val electricityAgreementHhRate: List<M4.z_2> =
        listOf(
            M4.t.a_2("value", FloatType.type).c(),
            M4.t.a_2("validFrom", DateTimeScalar.type).c(),
            M4.t.a_2("validTo", DateTimeScalar.type).c()
        )
    /**
     * Half-hourly tariffs return a list of timed rates rather than one fixed unitRate.
     */
    private val electricityAgreementHalfHourlyTariff: List<M4.z_2> =
        listOf(
            M4.t.a_2("unitRates", M4.v_2.a(UnitRateType.type)).e(electricityAgreementHhRate).c()
        )
    // Fragments selected on the tariff, one per concrete tariff type
    private val electricityAgreementTariffSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2(
                "TariffType",
                listOf(
                    "StandardTariff", "DayNightTariff", "ThreeRateTariff", "HalfHourlyTariff",
                    "PrepayTariff", "GasTariffType"
                )
            ).b(electricityAgreementStandingCharge).a(),
            M4.u_2.a_2("StandardTariff", listOf("StandardTariff")).b(electricityAgreementStandardTariff).a(),
            M4.u_2.a_2("PrepayTariff", listOf("PrepayTariff")).b(electricityAgreementPrepayTariff).a(),
            M4.u_2.a_2("ThreeRateTariff", listOf("ThreeRateTariff")).b(electricityAgreementThreeRateTariff).a(),
            M4.u_2.a_2("DayNightTariff", listOf("DayNightTariff")).b(electricityAgreementDayNightRate).a(),
            M4.u_2.a_2("HalfHourlyTariff", listOf("HalfHourlyTariff")).b(electricityAgreementHalfHourlyTariff).a()
        )
    /**
     * The tariff selections apply under the tariff field, not directly on the agreement.
     */
    private val electricityAgreementTariff: List<M4.z_2> =
        listOf(
            M4.t.a_2("tariff", ElectricityTariffType.type).e(electricityAgreementTariffSelections).c()
        )
    /**
     * A GasAgreementType result yields only its id. The tariff is requested only for
     * ElectricityAgreementType, and __typename tells the caller which of the two arrived.
     */
    private val electricityAgreementType: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("GasAgreementType", listOf("GasAgreementType")).b(electricityAgreementId).a(),
            M4.u_2.a_2("ElectricityAgreementType", listOf("ElectricityAgreementType")).b(electricityAgreementTariff).a()
        )

    // Root selections of the electricityAgreement field, bound to the agreementId variable
    val electricityAgreement: List<M4.z_2> =
        listOf(
            M4.t.a_2("electricityAgreement", AgreementInterfaceDefinition.type)
                .b(listOf(M4.p_2.a_2(QueryFields.electricityAgreementAgreementId).b(M4.B_2("agreementId")).a()))
                .e(electricityAgreementType)
                .c()
        )
}
