package app.tariff

import kotlin.time.Instant
import usage.RateEnergyConsumption
import utility.consumption.UtilityResource

/**
 * Builds a usage.EnergyRateConsumptionData under the names this mapper uses: rates is the
 * energyData, utility the type and isConsumedFromGrid the import direction.
 */
internal fun EnergyRateConsumptionData(
    rates: List<RateEnergyConsumption>,
    startAt: Instant,
    endAt: Instant,
    utility: UtilityResource,
    isConsumedFromGrid: Boolean,
): usage.EnergyRateConsumptionData = usage.EnergyRateConsumptionData(
    energyData = rates,
    startAt = startAt,
    endAt = endAt,
    type = utility,
    isImport = isConsumedFromGrid,
)
