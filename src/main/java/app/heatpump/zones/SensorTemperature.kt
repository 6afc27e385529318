/*
 * Shows a sensor's temperature as one body-styled line of text. The same formatted string drives
 * both the visible text and a localized accessibility description that also names the sensor.
 */
package app.heatpump.zones

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.navigation16.StringRes
import app.units.Temperature
import coral.theme.CoralTheme
import heatpump.model.ZigbeeSensor
import app.format.formatTemperature

@Composable
fun SensorTemperature(sensor: ZigbeeSensor) {

    // The raw Celsius reading is wrapped in Temperature.Celsius and formatted once, so the visible
    // and spoken values always match.
    val temperatureString = Temperature.Celsius(sensor.temperatureInCelsius).formatTemperature()

    // The description combines the sensor name with the formatted temperature, so screen readers
    // say which sensor the value belongs to.
    val description = stringResource(
        StringRes.sensorTemperatureDescription,
        sensor.name,
        temperatureString,
        ""
    )

    // The text is held to a single line with visible overflow, so a long value is not ellipsized.
    Text(
        text = temperatureString,
        modifier = Modifier.semantics { contentDescription = description },
        style = CoralTheme.typography.body,
        color = CoralTheme.colors.text,
        overflow = TextOverflow.Visible,
        maxLines = 1
    )
}
