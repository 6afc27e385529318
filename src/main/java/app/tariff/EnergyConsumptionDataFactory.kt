package app.tariff

import app.units.MeasureUnit2
import kotlin.time.Instant
import utility.consumption.UtilityResource

/**
 * Builds a usage.EnergyConsumptionData under the names this mapper uses: utility is the record's
 * type and isConsumedFromGrid its import direction.
 */
internal fun EnergyConsumptionData(
    unit: MeasureUnit2,
    consumption: Double,
    startAt: Instant,
    endAt: Instant,
    utility: UtilityResource,
    isConsumedFromGrid: Boolean,
): usage.EnergyConsumptionData = usage.EnergyConsumptionData(
    unit = unit,
    consumption = consumption,
    startAt = startAt,
    endAt = endAt,
    type = utility,
    isImport = isConsumedFromGrid,
)
