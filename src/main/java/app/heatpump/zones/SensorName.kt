/*
 * Shows a sensor's name as a single caption-styled line. Assistive tools get a fuller localized
 * phrase built from that name.
 */
package app.heatpump.zones

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation16.StringRes
import coral.theme.CoralTheme
import heatpump.model.ZigbeeSensor

@Composable
fun SensorName(sensor: ZigbeeSensor) {

    // The localized phrase wraps the name and is set as the text's contentDescription, so screen
    // readers hear more than the bare name.
    val description = stringResource(
        StringRes.sensorNameDescription,
        sensor.name
    )

    // The text is limited to one line with visible overflow, so a long name is neither wrapped nor
    // ellipsized. The end padding keeps it 2dp from whatever follows.
    return Text(
        text = sensor.name,
        modifier = Modifier
            .padding(end = 2.dp)
            .semantics { contentDescription = description },
        style = CoralTheme.typography.caption,
        color = CoralTheme.colors.text,
        overflow = TextOverflow.Visible,
        maxLines = 1
    )
}
