package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

/**
 * Writes [date] as [dateFormatOptions] asks, in the device's locale (see [formatLocalDate]).
 */
@Composable
public fun formatDate(
    date: LocalDate,
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
): String = formatLocalDate(date, dateFormatOptions)
