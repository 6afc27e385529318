/*
 * Common shape for rate-split usage, with and without cost, and sealed so that when-checks can be
 * exhaustive.
 */
package usage

import kotlin.time.Instant
import utility.consumption.UtilityResource

sealed interface EnergyRateUsage {
    val endAt: Instant
    val startAt: Instant
    val isImport: Boolean
    val energyData: List<RateEnergyConsumption>
    val type: UtilityResource
}
