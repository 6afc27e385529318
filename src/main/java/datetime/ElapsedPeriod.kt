@file:OptIn(kotlin.time.ExperimentalTime::class)

package datetime

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil

/** The calendar period from [start] to [end], counted in [timeZone]. */
fun elapsedPeriod(start: Instant, end: Instant, timeZone: TimeZone): DateTimePeriod =
    start.periodUntil(end, timeZone)
