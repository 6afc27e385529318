package meterreadingcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import coral.theme.CoralTheme

/**
 * The message shown in place of the readings list when the selected meter has no readings.
 */
@Composable
fun NoReadingsMessage(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.meter_readings_no_readings),
        modifier = modifier.fillMaxWidth().padding(16.dp),
        color = CoralTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.body,
    )
}
