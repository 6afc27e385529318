/*
 * Shared shape of both live reading classes, so callers can treat them alike.
 */
package energy.octopus.network.model

import kotlin.time.Instant

interface LiveUsage {
    val readAt: Instant
    val demand: Double
    val consumptionDelta: Double
}
