/*
 * Sealed set of usage entries: a resource amount with its unit, a cost, or a standing charge. The
 * first two also carry a rate severity, which may be null. A standing charge carries only a cost.
 */
package app.consumption

import app.units.MeasureUnit2
import usage.Cost
import usage.RateSeverity

sealed interface UsageDataPoint {
    data class ResourceUsageDataPoint(
        val severity: RateSeverity?,
        val usage: Double,
        val unit: MeasureUnit2,
    ) : UsageDataPoint

    data class CostUsageDataPoint(
        val severity: RateSeverity?,
        val cost: Cost,
    ) : UsageDataPoint

    data class StandingChargeDataPoint(
        val cost: Cost,
    ) : UsageDataPoint
}
