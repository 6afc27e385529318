package energy.octopus.network.model

import qa0.n_2
import xe0.d_2

/**
 * Same fields as LiveEnergyUsage plus costDelta; both implement LiveUsage.
 */
data class LiveCostAndEnergyUsage(
    override val readAt: n_2,
    override val demand: Double,
    override val consumptionDelta: Double,
    val costDelta: d_2
) : LiveUsage
