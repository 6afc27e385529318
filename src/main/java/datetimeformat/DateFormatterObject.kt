package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import datetimeformat.formatLocalDate as formatDateIn
import datetimeformat.formatLocalDateTime as formatDateTimeIn
import datetimeformat.formatLocalTime as formatTimeIn

/**
 * The date and time formatting of this package, for callers that reach it through one object.
 * Values are written in the device's locale.
 */
object DateFormatter {
    @Composable
    fun formatLocalDate(date: LocalDate, dateStyle: DateFormatOptions = DateFormatOptions.DateStyle.Full): String =
        formatDateIn(date, dateStyle)

    @Composable
    fun formatDate(date: LocalDate, dateStyle: DateFormatOptions = DateFormatOptions.DateStyle.Full): String =
        formatDateIn(date, dateStyle)

    @Composable
    fun formatLocalDateTime(
        dateTime: LocalDateTime,
        dateStyle: DateFormatOptions = DateFormatOptions.DateStyle.Full,
    ): String = formatDateTimeIn(dateTime, dateStyle)

    @Composable
    fun formatLocalTime(time: LocalTime, dateStyle: DateFormatOptions = DateFormatOptions.DateStyle.Full): String =
        formatTimeIn(time, dateStyle)
}
