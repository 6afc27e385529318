package dateformat

import androidx.compose.runtime.Composable
import datetimeformat.DateFormatOptions
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * [date] in the device's locale, as [dateFormatOptions] asks; see [datetimeformat.formatDate].
 */
@Composable
fun formatDate(date: LocalDate, dateFormatOptions: DateFormatOptions): String =
    datetimeformat.formatDate(date, dateFormatOptions)

/**
 * [date] in the device's locale, as long as [style] asks.
 */
@Composable
fun formatDate(date: LocalDate, style: DateFormat.Style): String = datetimeformat.formatDate(date, style.options)

/**
 * The day of [dateTime] in the device's locale, as long as [style] asks.
 */
@Composable
fun formatDate(dateTime: LocalDateTime, style: DateFormat.Style): String = formatDate(dateTime.date, style)
