/*
 * Shows a boost temperature stepper: a down button, a centre column with the target label and a
 * current-temperature line, then an up button. Both buttons share one RadialControlState built
 * from the bounds, target, initial value and step. They report new values through the same
 * onTemperatureChange callback. The picker keeps no state of its own, so the displayed values
 * change only when the caller recomposes it with new arguments.
 */
package app.boost.picker

import app.format.formatTemperature
import app.heatpump.zones.MiniTargetTemperatureLabel
import app.navigation16.StringRes
import app.radial.RadialControlState
import app.radial.RadialDirection
import app.thermostat2.TemperatureChangeButton
import app.units.Temperature
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun boostTemperaturePicker(
    targetTemperature: Double,
    currentValueMin: Double,
    currentValueMax: Double,
    increment: Double,
    initialValue: Double,
    onTemperatureChange: (Double) -> Unit,
) {
    // A new state is built on every recomposition rather than remembered, so both buttons always
    // see the latest arguments. The constructor takes its values by position, so their order must
    // match RadialControlState's parameters.
    val radialState = RadialControlState(
        currentValueMin, currentValueMax, targetTemperature,
        initialValue, increment
    )
    // The row is fixed at 100 dp tall, and 5 dp of padding above and below leaves 90 dp for the
    // buttons and the centre column.
    Row(
        modifier = Modifier.fillMaxWidth().height(100.dp)
            .padding(top = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TemperatureChangeButton(
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = true,
            radialControlState = radialState,
            temperatureDirection = RadialDirection.DOWN,
            onTemperatureChange = onTemperatureChange
        )
        // requiredWidth(IntrinsicSize.Min) makes the column as narrow as its widest label needs,
        // ignoring the row's width constraints. The requested 130 dp height is not required, so it
        // is held to the 90 dp the row has left.
        Column(
            modifier = Modifier
                .requiredWidth(IntrinsicSize.Min)
                .height(130.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The label shows targetTemperature, while the line below shows initialValue, so the
            // two numbers can differ.
            MiniTargetTemperatureLabel(Modifier, false, targetTemperature)
            currentTemperature(Modifier.padding(top = 4.dp), initialValue)
        }
        TemperatureChangeButton(
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = true,
            radialControlState = radialState,
            temperatureDirection = RadialDirection.UP,
            onTemperatureChange = onTemperatureChange,
        )
    }
}

/**
 * Lays out a capitalized "current temperature" caption beside the value, formatted as a Celsius
 * temperature.
 */
@Composable
private fun currentTemperature(modifier: Modifier = Modifier, currentTemp: Double) {
    // This formatted string is used only for the spoken description. The second Text formats the
    // same value again, so what is heard and what is shown match.
    val temperatureWithUnit = formatTemperature(Temperature.Celsius(currentTemp))
    Row(
        // Accessibility services read the whole row as the formatted temperature only
        modifier = modifier.clearAndSetSemantics { contentDescription = temperatureWithUnit },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val currentTemperatureLabel = stringResource(StringRes.currentTemperature)
        // replaceFirstChar uppercases only the first character, so a resource of "current
        // temperature" shows as "Current temperature". The caption is not part of the spoken
        // description set above.
        Text(
            text = currentTemperatureLabel.replaceFirstChar { it.uppercase() },
            modifier = Modifier
                .padding(horizontal = 2.dp),
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body
        )
        Text(
            text = formatTemperature(Temperature.Celsius(currentTemp)),
            modifier = Modifier
                .padding(horizontal = 2.dp),
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body
        )
    }
}
