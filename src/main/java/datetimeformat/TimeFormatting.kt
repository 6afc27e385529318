package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalTime

/** This time as text in the given [format]; see [formatLocalTime]. */
@Composable
public fun LocalTime.format(
    format: DateFormatOptions,
    formatLocale: FormatLocale = FormatLocale.Device
): String = formatLocalTime(this, format, formatLocale)

/** The day's name in the given [style], e.g. "Mon" for [java.time.format.TextStyle.SHORT]. */
@Composable
public fun formatDayOfWeek(
    dayOfWeek: kotlinx.datetime.DayOfWeek,
    style: java.time.format.TextStyle,
    formatLocale: FormatLocale = FormatLocale.Device
): String = dayOfWeek.format(style, formatLocale)
