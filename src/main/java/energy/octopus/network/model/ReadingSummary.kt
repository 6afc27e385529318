/*
 * Pairs the Instant of a reading with its ReadingSource.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant

data class ReadingSummary(
    val time: Instant,
    val readingSource: ReadingSource,
)
