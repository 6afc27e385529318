/*
 * Lays out a decrease button and an increase button side by side, 60 dp apart. Both take the same
 * enabled flag, control state and onClick. Both send their stepped values through one shared
 * lambda, which first plays a haptic pulse and then forwards the value to onTemperatureChange.
 * Disabled presses go to onClick without any haptic.
 */
package app.thermostat2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.radial.RadialControlState
import app.radial.RadialDirection

@Composable
fun ThermostatControlButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    radialControlState: RadialControlState,
    onTemperatureChange: (Double) -> Unit,
    onClick: () -> Unit = {},
) {
    // The haptic handle is read from the composition local during composition, and the lambda
    // below captures it for later presses.
    val hapticFeedback = LocalHapticFeedback.current
    // Each temperature step the user makes gives haptic feedback.
    val onStep: (Double) -> Unit = { value ->
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onTemperatureChange(value)
    }
    Row(modifier = modifier) {
        // Row places children from start to end, so the decrease button sits on the start side.
        TemperatureChangeButton(
            enabled = enabled,
            radialControlState = radialControlState,
            temperatureDirection = RadialDirection.DOWN,
            onTemperatureChange = onStep,
            onClick = onClick,
        )
        // Fixed gap between the two 70 dp buttons.
        Spacer(modifier = Modifier.width(60.dp))
        TemperatureChangeButton(
            enabled = enabled,
            radialControlState = radialControlState,
            temperatureDirection = RadialDirection.UP,
            onTemperatureChange = onStep,
            onClick = onClick,
        )
    }
}
