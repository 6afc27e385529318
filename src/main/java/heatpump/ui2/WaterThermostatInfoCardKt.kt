/*
 * Draws a card showing the water thermostat's current temperature. WaterThermostatInfoCard wraps
 * WaterThermostatContent in a themed card surface. That content is a padded, full-width, centred
 * column holding CurrentState, which lays out an uppercase label, the formatted Celsius value and
 * optional extra content in one row. The optional content is passed unchanged through each layer.
 */
package heatpump.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.format.MeasurementUnitUtils
import app.math.orZero
import app.resources.R
import app.units.Temperature
import coral.theme.CoralTheme

@Composable
private fun CurrentState(
    currentDegree: Double?,
    additionalContent: @Composable (() -> Unit)?
) {
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.current_state_label).uppercase(),
            style = CoralTheme.typography.caption
        )
        Text(
            MeasurementUnitUtils.formatTemperature(Temperature.Celsius(currentDegree.orZero())),
            style = CoralTheme.typography.headline,
        )
        // Visibility animates as additionalContent switches between null and a lambda; the safe
        // call inside covers composition while it is null.
        AnimatedVisibility(additionalContent != null) {
            additionalContent?.invoke()
        }
    }
}

@Composable
fun WaterThermostatInfoCard(
    modifier: Modifier = Modifier,
    additionalContent: @Composable (() -> Unit)? = null,
    currentDegree: Double?
) {
    StandardCardSurface(
        modifier = modifier,
        color = CoralTheme.colors.cardBackground
    ) {
        WaterThermostatContent(currentDegree, additionalContent)
    }
}

@Composable
private fun WaterThermostatContent(
    currentDegree: Double?,
    additionalContent: @Composable() (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CurrentState(
            currentDegree = currentDegree,
            additionalContent = additionalContent
        )
    }
}
