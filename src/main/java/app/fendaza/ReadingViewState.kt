/*
 * One table row: a date that may be null, plus one value per column header, each with an optional
 * digit count.
 */
package app.fendaza

import app.meterreading2.MeasurementKey
import kotlinx.datetime.LocalDate

data class ReadingViewState(
    val date: LocalDate?,
    val value: Map<MeasurementKey, ReadingValue>
) {

    data class ReadingValue(
        val value: Double?,
        val digits: Int?
    )
}
