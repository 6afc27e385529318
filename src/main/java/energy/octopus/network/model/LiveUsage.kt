package energy.octopus.network.model

import qa0.n_2

/**
 * Common type for both readings, so cost-free code accepts either one.
 */
interface LiveUsage {
    val readAt: n_2
    val demand: Double
    val consumptionDelta: Double
}
