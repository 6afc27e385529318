/*
 * Describes a charge window between two instants, with its energy delta held as a string and its
 * Source.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant

data class PlannedCharge(
    val startTime: Instant,
    val endTime: Instant,
    val deltaKwh: String,
    val source: Source
)
