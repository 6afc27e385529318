package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema2.AgreementConnectionEdge
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementType
import app.schema2.DecimalScalar
import app.schema2.EnergySupplyRate
import app.schema2.EnergyUseTimeSlot
import app.schema2.ProductRateCurrency
import app.schema2.ProductRateUnitType
import app.schema2.QuerySchema
import app.schema2.SupplyConsumptionRateConnectionConnection
import app.schema2.SupplyConsumptionRateConnectionEdge
import app.schema2.SupplyConsumptionRateType
import app.schema2.SupplyProductRateType
import app.schema2.TimeScalar
import app.schema2.TimeSlotPeriod

/**
 * Fetches rates for one agreement active at activeAt: a standing rate plus up to 50 consumption
 * rates, each with its time-of-use slot and periods.
 */
public object EnergyRatesQuery {

    /**
     * This is the standing rate's field set. Consumption rates repeat these three fields and add
     * energyUseTimeSlot and timeSlots.
     */
    private val unitRateSelections: List<z_2> = listOf(
        t.a_2("unitType", v_2.b(ProductRateUnitType.type)).c(),
        t.a_2("currency", v_2.b(ProductRateCurrency.type)).c(),
        t.a_2("pricePerUnitWithTaxes", v_2.b(DecimalScalar.definition)).c(),
    )

    private val timeSlotSelections: List<z_2> = listOf(
        t.a_2("startAt", TimeScalar.definition).c(),
        t.a_2("endAt", TimeScalar.definition).c(),
    )

    /**
     * Each consumption rate carries its own price together with the times it applies, given as
     * startAt and endAt.
     */
    private val rateSelections: List<z_2> = listOf(
        t.a_2("unitType", v_2.b(ProductRateUnitType.type)).c(),
        t.a_2("currency", v_2.b(ProductRateCurrency.type)).c(),
        t.a_2("pricePerUnitWithTaxes", v_2.b(DecimalScalar.definition)).c(),
        t.a_2("energyUseTimeSlot", v_2.b(EnergyUseTimeSlot.enumType)).c(),
        t.a_2("timeSlots", v_2.a(TimeSlotPeriod.definition)).e(timeSlotSelections).c(),
    )

    private val rateNodeSelections: List<z_2> = listOf(
        t.a_2("node", SupplyConsumptionRateType.definition).e(rateSelections).c(),
    )

    private val rateEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(SupplyConsumptionRateConnectionEdge.definition))).e(rateNodeSelections).c(),
    )

    /**
     * first is 50 for consumption rates and no cursor is selected, so rates beyond the fiftieth
     * are not returned.
     */
    private val standingRateSelections: List<z_2> = listOf(
        t.a_2("standingRate", SupplyProductRateType.definition).e(unitRateSelections).c(),
        t.a_2("consumptionRates", SupplyConsumptionRateConnectionConnection.definition).b(
            listOf(
                p_2.a_2(EnergySupplyRate.firstField).b(50).a(),
            ),
        ).e(rateEdgeSelections).c(),
    )

    private val energySupplyRateSelections: List<z_2> = listOf(
        t.a_2("energySupplyRate", EnergySupplyRate.definition).e(standingRateSelections).c(),
    )

    private val supplyNodeSelections: List<z_2> = listOf(
        t.a_2("node", AgreementType.definition).e(energySupplyRateSelections).c(),
    )

    private val supplyEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(AgreementConnectionEdge.definition))).e(supplyNodeSelections).c(),
    )

    /**
     * first is 1, so all rates come from at most one agreement edge.
     */
    private val agreementsSelections: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionConnection.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.activeAtField).b(B_2("activeAt")).a(),
                p_2.a_2(QuerySchema.agreementIdField).b(B_2("agreementId")).a(),
                p_2.a_2(QuerySchema.firstField).b(1).a(),
            ),
        ).e(supplyEdgeSelections).c(),
    )

    public val energyRates: List<z_2>
        get() = agreementsSelections
}
