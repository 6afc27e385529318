package energy.octopus.network.model

import ta0.n_2

/**
 * deltaKwh stays the raw string; callers parse it if they need a number.
 */
data class PlannedCharge(
    val startTime: n_2,
    val endTime: n_2,
    val deltaKwh: String,
    val source: Source
)
