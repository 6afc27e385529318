@file:OptIn(kotlin.time.ExperimentalTime::class)

package dates

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Date helpers for the offer cards.
 */
object TimeUtils {
    /**
     * The calendar date on which [instant] falls in [timeZone] (the market's zone), for display.
     */
    fun formatDate(instant: Instant, timeZone: TimeZone): LocalDate =
        instant.toLocalDateTime(timeZone).date
}
