package dm

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The first moment of this date in [timeZone] (midnight, or the first valid time on a day whose
 * midnight is skipped).
 */
fun CalendarDate.startOfDay(timeZone: TimeZone): CalendarDate =
    date.atStartOfDayIn(timeZone).toLocalDateTime(timeZone)

/**
 * Steps [value] units of [unit] back in time, as a usage range moves to the next (older) page.
 */
fun CalendarDate.add(value: Int, unit: MeasureKind, timeZone: TimeZone): CalendarDate =
    when (unit) {
        is DateTimeUnit.DateBased -> CalendarDate(date.minus(value, unit), time)
        is DateTimeUnit.TimeBased -> toInstant(timeZone).minus(value, unit).toLocalDateTime(timeZone)
    }

/**
 * Steps [value] units of [unit] forward in time, as a range's exclusive end lies one step after
 * its start.
 */
fun CalendarDate.subtract(value: Int, unit: MeasureKind, timeZone: TimeZone): CalendarDate =
    when (unit) {
        is DateTimeUnit.DateBased -> CalendarDate(date.plus(value, unit), time)
        is DateTimeUnit.TimeBased -> toInstant(timeZone).plus(value, unit).toLocalDateTime(timeZone)
    }

/** Shifts this date and time by the collection delay, in [timeZone]. */
fun CalendarDate.applyDelay(collectionDelay: CollectionDelay, timeZone: TimeZone): CalendarDate =
    toInstant(timeZone).plus(collectionDelay, timeZone).toLocalDateTime(timeZone)

/**
 * The same wall-clock time as it exists in [timeZone]: a time that falls in a skipped hour is
 * moved past the gap.
 */
fun CalendarDate.normalize(timeZone: TimeZone): CalendarDate =
    toInstant(timeZone).toLocalDateTime(timeZone)
