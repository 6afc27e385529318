/*
 * A usage record for one period that also carries its cost, with the consumption kept as a plain
 * Double in the given unit.
 */
package usage

import app.units.MeasureUnit2
import kotlin.time.Instant
import utility.consumption.UtilityResource

data class CostAndEnergyConsumptionData(
    val cost: Cost,
    override val unit: MeasureUnit2,
    override val consumption: Double,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: UtilityResource,
    override val isImport: Boolean
) : UsageRecord
