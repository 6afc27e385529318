package app.datetime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/** The number of days in the month of [dateTime]; see [LocalDateTime.daysInMonth]. */
fun daysInMonth(dateTime: LocalDateTime, timeZone: TimeZone): Int = dateTime.daysInMonth(timeZone)
