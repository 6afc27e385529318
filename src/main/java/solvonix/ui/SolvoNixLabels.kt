/*
 * Supplies the selector's texts and spacing. renderRangeLabel turns a range into one centred line
 * of text, the two resource lookups map windows and period types to string ids, and
 * getContentPadding gives the inner padding that SelectorSlot applies.
 */
package solvonix.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.timeperiod.PeriodType
import app.timeperiod.SelectionRange
import app.timeperiod.UsagePeriod
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.plus

/**
 * The selected range as one line: "Today" or "Yesterday" for a named day, otherwise the day, the
 * week's first and last days, the month or the year the range starts in.
 */
@Composable
internal fun renderRangeLabel(periodType: PeriodType, range: SelectionRange) {
    // Only the range's start is read; every date label below is built from it.
    val startDate = range.range.start.date
    // A semantic range is labelled by its name alone and ignores periodType.
    val label = when (range) {
        is SelectionRange.SemanticRange -> when (range.name) {
            SelectionRange.SemanticRange.SemanticRangeName.TodayName -> stringResource(R.string.solvo_nix_today)
            SelectionRange.SemanticRange.SemanticRangeName.YesterdayName -> stringResource(R.string.solvo_nix_yesterday)
        }
        is SelectionRange.RangeOnly -> when (periodType) {
            // The end is the start plus six days, so a week starting on the 28th of a 30-day month
            // ends on the 4th of the next month.
            PeriodType.WeekPeriodType ->
                formatLocalDate(startDate, DateFormatOptions.CustomPattern("d MMM")) + " - " +
                    formatLocalDate(startDate.plus(DatePeriod(days = 6)), DateFormatOptions.CustomPattern("d MMM"))
            // Month and year labels show only the start's month or year, whatever the range's
            // length.
            PeriodType.MonthPeriodType -> formatLocalDate(startDate, DateFormatOptions.CustomPattern("MMMM yyyy"))
            PeriodType.YearPeriodType -> formatLocalDate(startDate, DateFormatOptions.CustomPattern("yyyy"))
            else -> formatLocalDate(startDate, DateFormatOptions.CustomPattern("EEE d MMM"))
        }
    }
    Text(
        text = label,
        color = CoralTheme.colors.text,
        style = CoralTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}

/** The label of a live usage window. */
@StringRes
internal fun presetLabelRes(window: UsagePeriod): Int = when (window) {
    // With no else branch, adding a UsagePeriod value stops this from compiling until the new
    // value gets a label.
    UsagePeriod.LastFiveMinutes -> R.string.solvo_nix_window_last_five_minutes
    UsagePeriod.LastThirtyMinutes -> R.string.solvo_nix_window_last_thirty_minutes
}

/** The label of a period the selector offers. */
@StringRes
internal fun periodLabelRes(periodType: PeriodType): Int = when (periodType) {
    // Every PeriodType gets its own string; as in presetLabelRes, a new type must be added here
    // before this compiles.
    PeriodType.LivePeriodType -> R.string.solvo_nix_period_live
    PeriodType.DayPeriodType -> R.string.solvo_nix_period_day
    PeriodType.WeekPeriodType -> R.string.solvo_nix_period_week
    PeriodType.MonthPeriodType -> R.string.solvo_nix_period_month
    PeriodType.YearPeriodType -> R.string.solvo_nix_period_year
    PeriodType.CustomPeriodType -> R.string.solvo_nix_period_custom
}

/** The padding inside the selector's slots. */
internal fun getContentPadding(): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
