/*
 * Shows a centered title, in theme colors, that names the selected weekday through a string
 * resource.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import calendar.DayOfWeek
import coral.theme.CoralTheme

@Composable
fun ScheduleCopyTitle(
    selectedDayOfWeek: DayOfWeek
) {
    Row {
        // The day's name value is the format argument of the resource. weight(1f) stretches the
        // text across the whole row, so TextAlign.Center centers it on the row's full width rather
        // than on the text's own width.
        Text(
            text = stringResource(R.string.schedule_copy_title, selectedDayOfWeek.name),
            modifier = Modifier
                .padding(top = 8.dp)
                .weight(1f),
            textAlign = TextAlign.Center,
            color = CoralTheme.colors.primary,
            style = CoralTheme.typography.title
        )
    }
}
