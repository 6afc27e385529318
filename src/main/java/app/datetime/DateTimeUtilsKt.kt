package app.datetime

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.plus
import kotlinx.datetime.until
import kotlinx.datetime.daysUntil
import kotlinx.datetime.todayIn
import kotlinx.datetime.LocalDateTime

fun LocalDateTime.daysInMonth(timeZone: TimeZone): Int =
    LocalDateTime(this.year, this.monthNumber, 1, 0, 0).toInstant(timeZone).run {
        val nextMonth = this.plus(DateTimePeriod(months = 1), timeZone)
        this.daysUntil(nextMonth, timeZone)
    }

fun LocalDateTime.isToday(timeZone: TimeZone): Boolean =
    this.date == kotlin.time.Clock.System.todayIn(timeZone)

fun LocalDateTime.isTomorrow(timeZone: TimeZone): Boolean =
    this.date == kotlin.time.Clock.System.todayIn(timeZone).plus(DatePeriod(days = 1))

/**
 * Returns consecutive pairs of [Instant]s from the start up to [other], each pair one [step] apart.
 *
 * A pair is only included if its end does not go past [other]; if the start is after [other], the list is empty.
 *
 * @param other The end of the range.
 * @param step The unit of time to step by.
 * @param timeZone The time zone used to add the steps.
 */
fun Instant.rangeBySteps(
    other: Instant,
    step: DateTimeUnit,
    timeZone: TimeZone
): List<Pair<Instant, Instant>> {
    // The loop stops only once current passes other, so each step must move current forward.
    return buildList {
        var current = this@rangeBySteps
        while (current <= other) {
            // Steps are added in timeZone, so each pair's length can vary with the zone's rules.
            val next = current.plus(1, step, timeZone)
            // A last step that overshoots other is dropped: a start of 0, an end of 10 and a step
            // of 4 give (0,4) and (4,8), and not (8,12).
            if (next <= other) {
                add(current to next)
            }
            current = next
        }
    }
}

fun Instant.toLocalDate(timeZone: TimeZone): kotlinx.datetime.LocalDate = this.toLocalDateTime(timeZone).date

fun Instant.hoursPartBetween(
    other: Instant,
    timeZone: TimeZone
): Long = this.until(other, DateTimeUnit.HOUR, timeZone) % 24

fun Instant.minutesPartBetween(
    other: Instant,
    timeZone: TimeZone
): Long = this.until(other, DateTimeUnit.MINUTE, timeZone) % 60

/**
 * Each part is reduced on its own, so a gap of 26 hours 5 minutes 3 seconds gives 2 hours, 5
 * minutes and 3 seconds.
 */
fun Instant.periodBetween(
    endTime: Instant,
    timezone: TimeZone
): DateTimePeriod = DateTimePeriod(
        hours = hoursPartBetween(endTime, timezone).toInt(),
        minutes = minutesPartBetween(endTime, timezone).toInt(),
        seconds = secondsPartBetween(endTime, timezone).toInt(),
    )

fun Instant.secondsPartBetween(
    other: Instant,
    timeZone: TimeZone
): Long = this.until(other, DateTimeUnit.SECOND, timeZone) % 60

fun DayOfWeek.nextDayOfWeek(): DayOfWeek {
    val days = DayOfWeek.entries
    val currentIndex = ordinal
    // Relies on the order of DayOfWeek.e() matching ordinal; the last day wraps to index 0.
    val nextIndex = if (currentIndex == days.toTypedArray().lastIndex) 0 else currentIndex + 1
    return days[nextIndex]
}

fun DayOfWeek.previousDayOfWeek(): DayOfWeek {
    val days = DayOfWeek.entries
    val currentIndex = ordinal
    // The first day wraps to the last index.
    val previousIndex = if (currentIndex == 0) days.lastIndex else currentIndex - 1
    return days[previousIndex]
}

fun DayOfWeek.isDayAfter(otherDayOfWeek: DayOfWeek): Boolean {
    return this.previousDayOfWeek() == otherDayOfWeek
}

fun DayOfWeek.isDayBefore(otherDayOfWeek: DayOfWeek): Boolean {
    return this.nextDayOfWeek() == otherDayOfWeek
}

fun LocalDateTime.zonedRangeBySteps(
    other: LocalDateTime,
    step: DateTimeUnit,
    timeZone: TimeZone
): List<Pair<LocalDateTime, LocalDateTime>> {
    // Both ends are changed and stepped in the same timeZone, so the pairs line up with
    // rangeBySteps.
    return this
        .toInstant(timeZone)
        .rangeBySteps(
            other.toInstant(timeZone),
            step,
            timeZone
        )
        .map { (start, end) ->
            start.toLocalDateTime(timeZone) to
                end.toLocalDateTime(timeZone)
        }

}

fun parseDateTime(timeString: String): Instant {
    if (timeString.isEmpty()) {
        return Instant.DISTANT_PAST
    }
    // Only spaces become 'T'; any other separator is left as it is.
    val cleaned = timeString.replace(' ', 'T', ignoreCase = false)
    // The input must end at minutes: "yyyy-MM-dd HH:mm" becomes "yyyy-MM-ddTHH:mm:00.00Z", read as
    // UTC.
    val isoTime = cleaned + ":00.00Z"
    return Instant.parse(isoTime)
}
