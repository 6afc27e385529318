@file:OptIn(kotlin.time.ExperimentalTime::class)

package date

import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/** Dates read off a clock. */
object LocalDates {
    /** Today's date in [timeZone], by [clock]. */
    fun getToday(clock: kotlin.time.Clock, timeZone: TimeZone): LocalDate = clock.todayIn(timeZone)
}
