/*
 * Consumption reading over a start-to-end interval, extended with a cost value.
 */
package energy.octopus.network.model

import bf0.d_2
import kotlinx.datetime.Instant
import ys.b_2
import ys.f_2

/**
 * Adds cost to the six ConsumptionData members it overrides.
 */
data class CostAndEnergyConsumptionData(
    val cost: d_2,
    override val unit: b_2,
    override val consumption: Double,
    override val startAt: Instant,
    override val endAt: Instant,
    override val type: f_2,
    override val isImport: Boolean
) : ConsumptionData
