/*
 * Rate-split usage for one period, with the cost items held in a list kept apart from the energy
 * entries.
 */
package usage

import kotlin.time.Instant
import utility.consumption.UtilityResource

data class CostAndEnergyRateConsumptionData(
    override val energyData: List<RateEnergyConsumption>,
    val costData: List<CostItem>,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: UtilityResource,
    override val isImport: Boolean
) : EnergyRateUsage
