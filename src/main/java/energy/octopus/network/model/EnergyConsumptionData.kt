/*
 * Implements ConsumptionData as a plain value: one consumption amount with its unit and type over
 * the interval from startAt to endAt, flagged as import or not.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant
import ys.b_2
import ys.f_2

data class EnergyConsumptionData(
    override val unit: b_2,
    override val consumption: Double,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: f_2,
    override val isImport: Boolean,
) : ConsumptionData
