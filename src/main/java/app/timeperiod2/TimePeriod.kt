package app.timeperiod2

import app.timeperiod.CalendarPeriodType
import app.timeperiod.DurationStepRange
import app.timeperiod.PeriodType
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

fun CalendarPeriodType.toTimeUnit(): DateTimeUnit = when (this) {
    PeriodType.DayPeriodType -> DateTimeUnit.DAY
    PeriodType.WeekPeriodType -> DateTimeUnit.WEEK
    PeriodType.MonthPeriodType -> DateTimeUnit.MONTH
    PeriodType.YearPeriodType -> DateTimeUnit.YEAR
}

fun CalendarPeriodType.createTimeRange(now: LocalDateTime, timeZone: TimeZone): DurationStepRange = DurationStepRange(
    now.truncate(this.toTimeUnit(), timeZone),
    this.toTimeUnit(),
    timeZone,
)
