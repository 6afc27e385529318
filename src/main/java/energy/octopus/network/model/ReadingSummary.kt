package energy.octopus.network.model

import ta0.n_2

/**
 * Pairs the time of a reading with its source, which says whether it was estimated.
 */
data class ReadingSummary(
    val time: n_2,
    val readingSource: ReadingSource,
)
