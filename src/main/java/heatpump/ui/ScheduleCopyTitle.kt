/*
 * One composable draws a fixed heading, centred across the full width, in the theme's primary
 * colour and title style, with no input from the day or the state.
 */
package heatpump.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/** The heading shown while a heat pump schedule is being copied to other days. */
@Composable
fun scheduleCopyTitle(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth and the 8 dp top padding are added after
    // whatever it already sets.
    Text(
        text = stringResource(R.string.heat_pump_schedules_copy_title),
        modifier = modifier.fillMaxWidth().padding(top = 8.dp),
        textAlign = TextAlign.Center,
        color = CoralTheme.colors.primary,
        style = CoralTheme.typography.title,
    )
}
