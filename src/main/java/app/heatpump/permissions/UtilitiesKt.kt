/*
 * Two Compose helpers: one returns the function currently held in a State, and one turns a
 * DateTimePeriod into localized past-time text. getRelativeTimeElapsed builds the text with one
 * unit only. Under fifteen seconds it returns a fixed "just now" string. Otherwise it checks, in
 * order, seconds, minutes, days and hours, and wraps the formatted phrase in a second string
 * resource.
 */
package app.heatpump.permissions

import android.icu.text.RelativeDateTimeFormatter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import datetimeformat.FormatLocale
import datetimeformat.toJavaLocale
import kotlinx.datetime.DateTimePeriod
import java.util.Locale
import resources.R

/**
 * Reads state.value once, at call time, so later changes to the state do not change the function
 * already returned.
 */
public fun valueAsFunction(
  state: State<Function1<Any?, Any?>>,
): Function1<Any?, Any?> { return extractFunction(state) }

private fun extractFunction(state: State<Function1<Any?, Any?>>): Function1<Any?, Any?> = state.value

@Composable()
public fun getRelativeTimeElapsed(
  formatLocale: FormatLocale? = FormatLocale.Device,
  period: DateTimePeriod,
): String {
  // A null locale falls back to the device locale, the same as the default argument.
  val locale: Locale = toJavaLocale(formatLocale ?: FormatLocale.Device)
  // Keyed on locale, so a formatter is built again only when the locale changes, not on every
  // recomposition.
  val formatter: RelativeDateTimeFormatter = remember(locale) {
    RelativeDateTimeFormatter.getInstance(locale)
  }
  // Less than fifteen seconds gets its own text instead of a formatted duration.
  if ((period.days == 0) && (period.hours < 1) && (period.minutes < 1) && (period.seconds < 15)) {
    return stringResource(R.string.relative_time_just_now)
  }
  val format: String
  if ((period.days == 0) && (period.hours < 1) && (period.minutes < 1)) {
    format = formatter.format(period.seconds.toDouble(), RelativeDateTimeFormatter.Direction.LAST,
        RelativeDateTimeFormatter.RelativeUnit.SECONDS)
  } else if ((period.days == 0) && (period.hours < 1) && (period.minutes in 1 .. 59)) {
    // Minutes from 1 to 59 use the minute unit when the period is under an hour. Otherwise the hour
    // unit is used.
    format = formatter.format(period.minutes.toDouble(), RelativeDateTimeFormatter.Direction.LAST,
        RelativeDateTimeFormatter.RelativeUnit.MINUTES)
  } else if (period.days > 0) {
    // Days are checked before hours, so 2 days 3 hours formats as 2 days and the hours are
    // dropped; in the same way, 3 hours 20 minutes reaches the hour branch and formats as 3 hours.
    format = formatter.format(period.days.toDouble(), RelativeDateTimeFormatter.Direction.LAST,
        RelativeDateTimeFormatter.RelativeUnit.DAYS)
  } else if (period.hours >= 1) {
    format = formatter.format(period.hours.toDouble(), RelativeDateTimeFormatter.Direction.LAST,
        RelativeDateTimeFormatter.RelativeUnit.HOURS)
  } else {
    format = ""
  }

  // The unit phrase from RelativeDateTimeFormatter is passed as the format argument of
  // relative_time_elapsed; the "just now" path skips this wrapper.
  return stringResource(R.string.relative_time_elapsed, format)
}
