/*
 * Describes one planned dispatch as a start Instant, an end Instant and a ChargeType.
 */
package app.tormevik.model

import kotlin.time.Instant

data class FentaNiaPlannedDispatch(
    val startTime: Instant,
    val endTime: Instant,
    val type: ChargeType,
)
