package app.datetime

import kotlinx.datetime.DateTimePeriod

/**
 * Orders periods by their length from a common start, as [compareDateTime] does.
 */
operator fun DateTimePeriod.compareTo(other: DateTimePeriod): Int = compareDateTime(other)
