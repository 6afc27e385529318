/*
 * One page of readings with its column headers. The cursor and hasNextPage hold the paging state.
 */
package app.fendaza

import app.meterreading2.MeasurementKey

data class ReadingsViewState(
    val headers: List<MeasurementKey> = emptyList(),
    val reads: List<ReadingViewState> = emptyList(),
    val hasNextPage: Boolean = false,
    val cursor: String = ""
)
