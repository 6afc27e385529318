/*
 * One live reading: the shared LiveUsage values plus a d_2 cost delta.
 */
package energy.octopus.network.model

import kotlin.time.Instant
import xe0.d_2

data class LiveCostAndEnergyUsage(
    override val readAt: Instant,
    override val demand: Double,
    override val consumptionDelta: Double,
    val costDelta: d_2
) : LiveUsage
