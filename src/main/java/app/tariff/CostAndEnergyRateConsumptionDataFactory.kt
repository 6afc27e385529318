package app.tariff

import kotlin.time.Instant
import usage.CostItem
import usage.RateEnergyConsumption
import utility.consumption.UtilityResource

/**
 * Builds a usage.CostAndEnergyRateConsumptionData under the names this mapper uses: rates is the
 * energyData, costs the costData, utility the type and isConsumedFromGrid the import direction.
 */
internal fun CostAndEnergyRateConsumptionData(
    rates: List<RateEnergyConsumption>,
    costs: List<CostItem>,
    startAt: Instant,
    endAt: Instant,
    utility: UtilityResource,
    isConsumedFromGrid: Boolean,
): usage.CostAndEnergyRateConsumptionData = usage.CostAndEnergyRateConsumptionData(
    energyData = rates,
    costData = costs,
    startAt = startAt,
    endAt = endAt,
    type = utility,
    isImport = isConsumedFromGrid,
)
