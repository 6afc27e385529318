package app.tariff

import app.units.MeasureUnit2
import kotlin.time.Instant
import usage.Cost
import utility.consumption.UtilityResource

/**
 * Builds a usage.CostAndEnergyConsumptionData under the names this mapper uses: utility is the
 * record's type and isConsumedFromGrid its import direction.
 */
internal fun CostAndEnergyConsumptionData(
    cost: Cost,
    unit: MeasureUnit2,
    consumption: Double,
    startAt: Instant,
    endAt: Instant,
    utility: UtilityResource,
    isConsumedFromGrid: Boolean,
): usage.CostAndEnergyConsumptionData = usage.CostAndEnergyConsumptionData(
    cost = cost,
    unit = unit,
    consumption = consumption,
    startAt = startAt,
    endAt = endAt,
    type = utility,
    isImport = isConsumedFromGrid,
)
