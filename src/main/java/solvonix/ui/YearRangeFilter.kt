/*
 * Limits a Material 3 date picker to a range of instants: a year stays selectable if it overlaps
 * the range, and a day stays selectable if its UTC millisecond value falls inside it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package solvonix.ui

import androidx.compose.material3.SelectableDates
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlin.time.Instant

class YearRangeFilter(
    private val range: ClosedRange<Instant>,
) : SelectableDates {
    private val millis: LongRange = range.start.toEpochMilliseconds()..range.endInclusive.toEpochMilliseconds()

    override fun isSelectableYear(year: Int): Boolean {
        val yearMillis = LocalDate(year, Month.JANUARY, 1)
            .atStartOfDayIn(TimeZone.UTC)
        val nextYearMillis = LocalDate(
            year = year + 1,
            month = Month.JANUARY,
            day = 1,
        ).atStartOfDayIn(TimeZone.UTC)

        // The year is treated as the half-open span from Jan 1 of this year up to Jan 1 of the
        // next, in UTC, so a range ending exactly at 2025-01-01T00:00Z still makes 2025
        // selectable.
        val containsYear = range.start < nextYearMillis && yearMillis <= range.endInclusive
        return containsYear
    }

    /**
     * Both ends are inclusive and use the millisecond bounds computed once when the filter is
     * built.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val bounds = millis.first..millis.last
        val contains = utcTimeMillis in bounds
        return contains
    }
}
