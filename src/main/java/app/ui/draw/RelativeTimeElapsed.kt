/*
 * Builds a localized past-time phrase for a period, choosing one unit: days if any, otherwise
 * hours, minutes or seconds, with a fixed string under fifteen seconds.
 */
package app.ui.draw

import android.icu.text.RelativeDateTimeFormatter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import datetimeformat.FormatLocale
import datetimeformat.toJavaLocale
import vr.R

@Composable
fun getRelativeTimeElapsed(formatLocale: FormatLocale = FormatLocale.Device, period: kotlinx.datetime.DateTimePeriod): String {
    val currentLocale = formatLocale.toJavaLocale()
    // remember keyed on the locale rebuilds the formatter only when the locale changes across
    // recompositions.
    val mFormatter = remember(currentLocale) {
        RelativeDateTimeFormatter.getInstance(currentLocale)
    }
    val sRelative = when {
        period.days == 0 && period.hours < 1 && period.minutes < 1 && period.seconds < 15 -> {
            // Returns justNow directly, skipping the relativeTimeAgo wrapping used by every other
            // branch.
            return stringResource(R.string.justNow)
        }
        period.days == 0 && period.hours < 1 && period.minutes < 1 -> {
            // Only periods the check above let through, with 15 or more seconds, reach here.
            mFormatter.format(
                period.seconds.toDouble(),
                RelativeDateTimeFormatter.Direction.LAST,
                RelativeDateTimeFormatter.RelativeUnit.SECONDS
            )
        }
        period.days == 0 && period.hours < 1 && period.minutes in 1..59 -> {
            mFormatter.format(
                period.minutes.toDouble(),
                RelativeDateTimeFormatter.Direction.LAST,
                RelativeDateTimeFormatter.RelativeUnit.MINUTES
            )
        }
        period.days > 0 -> {
            // Days win over smaller units, so 1 day and 5 hours formats as one day.
            mFormatter.format(
                period.days.toDouble(),
                RelativeDateTimeFormatter.Direction.LAST,
                RelativeDateTimeFormatter.RelativeUnit.DAYS
            )
        }
        // An hour or more, under a day, uses the hour unit.
        period.hours >= 1 -> {
            mFormatter.format(
                period.hours.toDouble(),
                RelativeDateTimeFormatter.Direction.LAST,
                RelativeDateTimeFormatter.RelativeUnit.HOURS
            )
        }
        else -> ""
    }
    // The chosen phrase, or an empty string from else, is inserted into relativeTimeAgo.
    return stringResource(R.string.relativeTimeAgo, sRelative)
}
