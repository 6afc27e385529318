/*
 * Sealed contract that gives each dated consumption point its start and end date.
 */
package app.consumption

import app.datetime.CalendarDate

sealed interface TimedDataPoint {
    val startAt: CalendarDate
    val endAt: CalendarDate
}
