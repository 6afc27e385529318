/*
 * A single consumption figure over a start-to-end span without any cost, otherwise matching the
 * fields of the costed record.
 */
package usage

import app.units.MeasureUnit2
import kotlin.time.Instant
import utility.consumption.UtilityResource

data class EnergyConsumptionData(
    override val unit: MeasureUnit2,
    override val consumption: Double,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: UtilityResource,
    override val isImport: Boolean
) : UsageRecord
