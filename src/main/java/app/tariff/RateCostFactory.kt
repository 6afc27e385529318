package app.tariff

import usage.Cost
import usage.RateSeverity

/**
 * Builds a usage.RateCost under the names this mapper uses: rate is the severity of the labelled
 * rate, null when the cost belongs to none.
 */
internal fun RateCost(
    cost: Cost,
    rate: RateSeverity?,
): usage.RateCost = usage.RateCost(
    cost = cost,
    severity = rate,
)
