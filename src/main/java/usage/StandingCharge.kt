package usage

/**
 * The standing charge part of a period's cost, charged whatever was consumed.
 */
data class StandingCharge(
    override val cost: Cost,
) : CostItem
