package datetime

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The date and time of day of this instant in [timeZone]. */
fun kotlinx.datetime.Instant.convert(timeZone: TimeZone): CalendarDate = toLocalDateTime(timeZone)
