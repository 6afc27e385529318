/*
 * Pairs a query string with a display value, which is either an Instant or a k_2 description.
 */
package energy.octopus.network.model

import hs.k_2
import kotlinx.datetime.Instant

data class ReadingDate(
    val queryDate: String,
    val displayDate: DisplayDate,
) {

    sealed class DisplayDate {
        data class Date(val date: Instant) : DisplayDate()
        data class Description(val desc: k_2) : DisplayDate()
    }

}
