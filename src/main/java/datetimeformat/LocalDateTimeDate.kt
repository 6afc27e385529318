package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime

/** The date part of this date-time, formatted as [formatLocalDate] does. */
@Composable
fun LocalDateTime.formatLocalDate(dateFormatOptions: DateFormatOptions): String =
    formatLocalDate(date = date, dateFormatOptions = dateFormatOptions)
