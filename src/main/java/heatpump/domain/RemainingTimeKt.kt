/*
 * Converts the span from this instant to endTime, measured in the given time zone, into a
 * RemainingTime.
 */
package heatpump.domain

import app.datetime.periodBetween
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

fun Instant.toRemainingTime(
    endTime: Instant,
    timezone: TimeZone
): RemainingTime {
    val period = this.periodBetween(endTime, timezone)
    return RemainingTime(
        hours = period.hours,
        minutes = period.minutes,
        seconds = period.seconds
    )
}
