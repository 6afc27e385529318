package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

/** [formatLocalDate] called on the date it formats. */
@Composable
public fun LocalDate.formatLocalDate(
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
): String = formatLocalDate(this, dateFormatOptions)
