/*
 * One live reading that carries only the shared LiveUsage values.
 */
package energy.octopus.network.model

import kotlin.time.Instant

data class LiveEnergyUsage(
    override val readAt: Instant,
    override val demand: Double,
    override val consumptionDelta: Double
) : LiveUsage
