package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalTime

/** This time as text in the given [format]; see [formatLocalTime]. */
@Composable
public fun LocalTime.format(
    format: DateFormatOptions,
    formatLocale: FormatLocale = FormatLocale.Device
): String = formatLocalTime(this, format, formatLocale)
