/*
 * Builds the usage package's consumption records for one meter interval through factory functions
 * named after the types they return. Each factory takes the meter's UtilityResource and derives
 * both the record's type and its isImport flag from it, so callers never set the direction
 * themselves. The cost variants carry cost data alongside energy, and the rate variants carry
 * lists of RateEnergyConsumption, each with its own unit and optional severity.
 */
package app.property.usage

import app.units.MeasureUnit2
import usage.Cost
import usage.CostAndEnergyConsumptionData
import usage.CostAndEnergyRateConsumptionData
import usage.CostItem
import usage.EnergyConsumptionData
import usage.EnergyRateConsumptionData
import usage.RateEnergyConsumption
import usage.RateSeverity
import kotlin.time.Instant
import utility.consumption.UtilityResource

/*
 * Usage records of one interval of a meter, built from the meter's metered resource: a record is
 * an import unless the meter measures electricity export. The records keep no estimated flag:
 * [estimated] says how the value was obtained and is not stored.
 */

private val UtilityResource.isImport: Boolean get() = this != UtilityResource.ElectricityExport

/**
 * isImport comes from meteredResource: ElectricityExport gives false and every other resource
 * gives true. start and stop become startAt and endAt.
 */
internal fun CostAndEnergyConsumptionData(
    cost: Cost,
    energyUnit: MeasureUnit2,
    consumption: Double,
    start: Instant,
    stop: Instant,
    meteredResource: UtilityResource,
    @Suppress("UNUSED_PARAMETER") estimated: Boolean,
): CostAndEnergyConsumptionData = CostAndEnergyConsumptionData(
    cost = cost,
    unit = energyUnit,
    consumption = consumption,
    startAt = start,
    endAt = stop,
    type = meteredResource,
    isImport = meteredResource.isImport,
)

/**
 * Same mapping as the cost variant without a cost; energyUnit is stored as the record's unit.
 */
internal fun EnergyConsumptionData(
    energyUnit: MeasureUnit2,
    consumption: Double,
    start: Instant,
    stop: Instant,
    meteredResource: UtilityResource,
    @Suppress("UNUSED_PARAMETER") estimated: Boolean,
): EnergyConsumptionData = EnergyConsumptionData(
    unit = energyUnit,
    consumption = consumption,
    startAt = start,
    endAt = stop,
    type = meteredResource,
    isImport = meteredResource.isImport,
)

/**
 * Both lists are stored as given; nothing here checks that the energy and cost lists match in
 * length or order.
 */
internal fun CostAndEnergyRateConsumptionData(
    energyConsumption: List<RateEnergyConsumption>,
    costs: List<CostItem>,
    start: Instant,
    stop: Instant,
    meteredResource: UtilityResource,
    @Suppress("UNUSED_PARAMETER") estimated: Boolean,
): CostAndEnergyRateConsumptionData = CostAndEnergyRateConsumptionData(
    energyData = energyConsumption,
    costData = costs,
    startAt = start,
    endAt = stop,
    type = meteredResource,
    isImport = meteredResource.isImport,
)

/**
 * The rate variant without costs; the import flag is derived the same way as in the others.
 */
internal fun EnergyRateConsumptionData(
    energyConsumption: List<RateEnergyConsumption>,
    start: Instant,
    stop: Instant,
    meteredResource: UtilityResource,
    @Suppress("UNUSED_PARAMETER") estimated: Boolean,
): EnergyRateConsumptionData = EnergyRateConsumptionData(
    energyData = energyConsumption,
    startAt = start,
    endAt = stop,
    type = meteredResource,
    isImport = meteredResource.isImport,
)

/**
 * A null severity is passed through unchanged; the parameters differ from the record's only in
 * naming energyUnit as unit.
 */
internal fun RateEnergyConsumption(
    consumption: Double,
    energyUnit: MeasureUnit2,
    severity: RateSeverity?,
): RateEnergyConsumption = RateEnergyConsumption(consumption = consumption, unit = energyUnit, severity = severity)
