/*
 * Builds the compiled selection for the prices of one agreement. The path runs agreements, edges,
 * node and energySupplyRate. The energySupplyRate holds one standing rate and a connection of
 * consumption rates. Each consumption rate repeats the standing rate's unit type, currency and
 * tax-inclusive price, then adds a time-of-use slot and optional time periods. Lists are declared
 * innermost first because each is passed as selections to the next. The root references
 * accountNumber, activeAt and agreementId.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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

public object EnergyRatesQuery {

    /**
     * This price shape is used only by standingRate, and unit type, currency and price with taxes
     * are all non-null.
     */
    private val unitRateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("unitType", ProductRateUnitType.type.notNull()).build(),
        CompiledField.Builder("currency", ProductRateCurrency.type.notNull()).build(),
        CompiledField.Builder("pricePerUnitWithTaxes", DecimalScalar.definition.notNull()).build(),
    )

    /**
     * startAt and endAt are both nullable TimeScalar values, so a period may be open at either
     * end.
     */
    private val timeSlotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("startAt", TimeScalar.definition).build(),
        CompiledField.Builder("endAt", TimeScalar.definition).build(),
    )

    /**
     * The first three fields match unitRateSelections. energyUseTimeSlot is a non-null enum.
     * timeSlots is a nullable list, so a rate may return null here instead of an empty list.
     */
    private val rateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("unitType", ProductRateUnitType.type.notNull()).build(),
        CompiledField.Builder("currency", ProductRateCurrency.type.notNull()).build(),
        CompiledField.Builder("pricePerUnitWithTaxes", DecimalScalar.definition.notNull()).build(),
        CompiledField.Builder("energyUseTimeSlot", EnergyUseTimeSlot.enumType.notNull()).build(),
        CompiledField.Builder("timeSlots", TimeSlotPeriod.definition.list()).selections(timeSlotSelections).build(),
    )

    private val rateNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", SupplyConsumptionRateType.definition).selections(rateSelections).build(),
    )

    private val rateEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", SupplyConsumptionRateConnectionEdge.definition.list().notNull()).selections(rateNodeSelections).build(),
    )

    /**
     * Consumption rates are limited by EnergySupplyRate's own firstField argument rather than a
     * QuerySchema one. With first set to 50, a supply rate that has 60 consumption rates returns
     * only 50 edges.
     */
    private val standingRateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("standingRate", SupplyProductRateType.definition).selections(unitRateSelections).build(),
        CompiledField.Builder("consumptionRates", SupplyConsumptionRateConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(EnergySupplyRate.firstField).value(50).build(),
            ),
        ).selections(rateEdgeSelections).build(),
    )

    private val energySupplyRateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("energySupplyRate", EnergySupplyRate.definition).selections(standingRateSelections).build(),
    )

    private val supplyNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", AgreementType.definition).selections(energySupplyRateSelections).build(),
    )

    private val supplyEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", AgreementConnectionEdge.definition.list().notNull()).selections(supplyNodeSelections).build(),
    )

    /**
     * first is 1, so at most one agreement edge returns for the given agreementId and activeAt
     * value.
     */
    private val agreementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.activeAtField).value(CompiledVariable("activeAt")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField).value(CompiledVariable("agreementId")).build(),
                CompiledArgument.Builder(QuerySchema.firstField).value(1).build(),
            ),
        ).selections(supplyEdgeSelections).build(),
    )

    /**
     * Each call returns the same prebuilt root list, whose root field is agreements.
     */
    public val energyRates: List<CompiledSelection>
        get() = agreementsSelections
}
