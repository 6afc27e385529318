package app.reading

import app.money2.ImpreciseFractionalMoney
import kotlin.time.Instant

/**
 * A live reading that also carries what its consumption cost.
 */
data class CostUsageReading(
    override val timestamp: Instant,
    override val consumption: Double,
    override val demand: Double?,
    val cost: Cost,
) : UsageReading {
    /** The cost of the reading's consumption, with or without tax as [includesTax] says. */
    data class Cost(
        val money: ImpreciseFractionalMoney,
        val includesTax: Boolean,
    )
}
