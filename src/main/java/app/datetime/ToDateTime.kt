package app.datetime

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * The instant this date starts in [timeZone].
 */
fun LocalDate.toDateTime(timeZone: TimeZone): Instant = atStartOfDayIn(timeZone)
