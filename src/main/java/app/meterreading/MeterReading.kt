/*
 * Pairs an optional reading date with values keyed either by a named register reading or by usage,
 * where each key may carry a digit count and each value may be null.
 */
package app.meterreading

import kotlinx.datetime.LocalDate

data class MeterReading(
    val date: LocalDate?,
    val value: Map<ReadingKey, Double?>
) {
    sealed class ReadingKey(open val digits: Int?) {
        data class Reading(override val digits: Int?, val key: String): ReadingKey(digits)
        data class Usage(override val digits: Int?): ReadingKey(digits)
    }
}
