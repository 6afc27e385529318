/*
 * Groups usage points for a date range, start inclusive and end exclusive, with an optional total.
 */
package app.consumption

import app.datetime.CalendarDate

data class TimedUsageDataBucket(
    val startAtInclusive: CalendarDate,
    val endAtExclusive: CalendarDate,
    val dataPoints: List<UsageDataPoint>,
    val total: UsageDataPoint?,
)
