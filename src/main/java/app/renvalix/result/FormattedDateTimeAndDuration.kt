package app.renvalix.result

import androidx.compose.runtime.Composable
import datetime.CalendarDate

/**
 * The session's date with its start-to-end times, as the results screens title it.
 */
@Composable
fun formattedDateTimeAndDuration(startDate: CalendarDate, endDate: CalendarDate) {
    EventTitle(startDate, endDate)
}
