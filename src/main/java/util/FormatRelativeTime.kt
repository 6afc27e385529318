package util

import androidx.compose.runtime.Composable
import app.ui.draw.getRelativeTimeElapsed
import datetimeformat.FormatLocale
import kotlinx.datetime.DateTimePeriod

/**
 * The time elapsed over [period] as text for a "last updated" label, in the device locale unless
 * another is given.
 */
@Composable
fun formatRelativeTime(formatLocale: FormatLocale = FormatLocale.Device, period: DateTimePeriod): String =
    getRelativeTimeElapsed(formatLocale = formatLocale, period = period)
