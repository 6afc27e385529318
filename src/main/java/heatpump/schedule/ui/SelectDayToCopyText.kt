/*
 * Formats the weekday's name for display and shows it inside the copy prompt as centred secondary
 * body text across the full width.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coral.theme.CoralTheme
import kotlinx.datetime.DayOfWeek

/** Asks the user to pick the days that [dayOfWeek]'s schedule is copied to. */
@Composable
fun SelectDayToCopyText(dayOfWeek: DayOfWeek, modifier: Modifier = Modifier) {
    // The enum name, such as MONDAY, is lowercased and then given a capital first letter, so it
    // becomes Monday before it fills the string's format argument.
    Text(
        text = stringResource(
            R.string.schedule_copy_select_days,
            dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
        ),
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        color = CoralTheme.colors.textSecondary,
        style = CoralTheme.typography.body,
    )
}
