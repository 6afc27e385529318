/*
 * Contract for a consumption reading over an Instant interval, with amount, unit, type and an
 * import flag.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant
import ys.b_2
import ys.f_2

interface ConsumptionData {
    val startAt: Instant
    val endAt: Instant
    val consumption: Double
    val unit: b_2
    val type: f_2
    val isImport: Boolean
}
