/*
 * Rate-split consumption for one period with no cost data, where each energy entry may carry a
 * rate severity.
 */
package usage

import kotlin.time.Instant
import utility.consumption.UtilityResource

data class EnergyRateConsumptionData(
    override val energyData: List<RateEnergyConsumption>,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: UtilityResource,
    override val isImport: Boolean
) : EnergyRateUsage
