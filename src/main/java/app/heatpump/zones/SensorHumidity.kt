/*
 * Shows a sensor's humidity reading as one uppercase label in the theme's label style, with the
 * percentage placed inside a localized string.
 */
package app.heatpump.zones

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.navigation16.StringRes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coral.theme.CoralTheme
import heatpump.model.ZigbeeSensor

@Composable
fun SensorHumidity(sensor: ZigbeeSensor) {
    // The value gets a percent sign and is then uppercased along with the localized text around
    // it, so a humidity of 45 is passed in as "45%".
    return Text(
        text =
            stringResource(
                StringRes.sensorHumidity,
                "${sensor.humidity}%"
            ).uppercase(),
        style = CoralTheme.typography.label,
        color = CoralTheme.colors.text,
        overflow = TextOverflow.Visible
    )
}
