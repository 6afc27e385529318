@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.timeperiod2

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

internal fun LocalDateTime.truncate(unit: DateTimeUnit, timeZone: TimeZone): LocalDateTime {
    return when (unit) {
        DateTimeUnit.MINUTE -> LocalDateTime(
            year,
            monthNumber,
            day,
            hour,
            minute,
        )
        DateTimeUnit.HOUR -> LocalDateTime(
            year,
            monthNumber,
            day,
            hour,
            0,
        )
        DateTimeUnit.DAY -> LocalDateTime(
            year,
            monthNumber,
            day,
            0,
            0,
        )
        // Step back to the first day of the week.
        DateTimeUnit.WEEK -> toInstant(timeZone).minus(DateTimePeriod(days = dayOfWeek.ordinal), timeZone)
            .let {
                val localDate2 = it.toLocalDateTime(timeZone)
                LocalDateTime(
                    localDate2.year,
                    localDate2.monthNumber,
                    localDate2.day,
                    0,
                    0,
                )
            }
        DateTimeUnit.MONTH -> LocalDateTime(
            year,
            monthNumber,
            1,
            0,
            0,
        )
        DateTimeUnit.YEAR -> LocalDateTime(
            year,
            1,
            1,
            0,
            0,
        )
        else -> TODO("$unit is not a supported time period!")
    }
}
