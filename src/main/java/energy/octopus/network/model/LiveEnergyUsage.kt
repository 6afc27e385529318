package energy.octopus.network.model

import qa0.n_2

/**
 * Reading without a cost; data class equality compares all three fields.
 */
data class LiveEnergyUsage(
    override val readAt: n_2,
    override val demand: Double,
    override val consumptionDelta: Double
) : LiveUsage
