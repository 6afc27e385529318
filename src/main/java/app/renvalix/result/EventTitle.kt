/*
 * Renders an event's title in the theme's title style by filling the eventTitle string resource
 * with the start date, formatted in short date style, and the value of start.period(end).
 */
package app.renvalix.result

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coral.theme.CoralTheme
import datetime.CalendarDate
import datetime.toLocalDate
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import resources.stringResource
import renvalix.RenvaLixStrings
import renvalix.period

@Composable
fun EventTitle(start: CalendarDate, end: CalendarDate) {
    Text(
        text = stringResource(
            RenvaLixStrings.eventTitle,
            formatLocalDate(start.toLocalDate(), DateFormatOptions.DateStyle.Short),
            start.period(end)
        ),
        style = CoralTheme.typography.title,
    )
}
