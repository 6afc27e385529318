/*
 * Pairs a query date string with how that date is shown, either an Instant or a fixed Today or
 * Yesterday description. The opt-in is needed because kotlin.time.Instant is marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading2

import kotlin.time.Instant

data class ReadingDate(
    val queryDate: String,
    val displayDate: DisplayDate,
) {
    sealed class DisplayDate {
        data class Date(val date: Instant) : DisplayDate()
        data class Description(val text: DescriptionText) : DisplayDate() {
            sealed class DescriptionText {
                data object Today : DescriptionText()
                data object Yesterday : DescriptionText()
            }
        }
    }
}
