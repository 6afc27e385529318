/*
 * A cost tied to a rate severity, and that severity may be null.
 */
package usage

data class RateCost(
    override val cost: Cost,
    val severity: RateSeverity?
) : CostItem
