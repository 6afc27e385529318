/*
 * Renders one round 70 dp icon button that moves a radial control's target temperature one
 * increment step down or up. A press from touch or from the accessibility click action goes to
 * changeTemperature when enabled, and to onClick when not. changeTemperature clamps the stepped
 * value into the control's range and passes it to onTemperatureChange. The spoken label is rebuilt
 * on each composition from formatted temperatures and announces the limit when the control is at
 * its minimum or maximum. Long-lived lambdas read the enabled flag and the control state through
 * updated-state holders, so they always see current values.
 */
package app.thermostat2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import app.format.MeasurementUnitUtils
import app.modifiers.repeatedPressInterceptor
import app.radial.RadialControlState
import app.radial.RadialDirection
import app.resources.R
import app.units.Temperature
import coral.theme.CoralTheme

@Composable
fun TemperatureChangeButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    radialControlState: RadialControlState,
    temperatureDirection: RadialDirection,
    onTemperatureChange: (Double) -> Unit,
    onClick: () -> Unit = {},
) {
    // The interaction source is remembered so the same instance survives recomposition and
    // repeatedPressInterceptor keeps tracking the same presses.
    val interactionSource = remember { MutableInteractionSource() }
    // The semantics and press lambdas may outlive this composition, and rememberUpdatedState lets
    // them read the latest whole control state instead of the one captured when they were built.
    val minimumRadialControlState by rememberUpdatedState(radialControlState)
    val buttonEnabled by rememberUpdatedState(enabled)
    val minimumTargetTemperature = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(radialControlState.minValue))
    // Previews the value one step down, for example target 21.0 with step 0.5 gives 20.5,
    // formatted in the current unit.
    val decrementedTargetTemperature = MeasurementUnitUtils.formatTemperature(
        Temperature.Celsius(radialControlState.targetValue - radialControlState.incrementStep),
    )

    // At the minimum the label announces the limit; otherwise it gives the step size, the unit
    // name and the value the press would lead to.
    val decrementDescription = if (radialControlState.isAtMin()) {
        stringResource(R.string.temp_at_min_description, minimumTargetTemperature, "")
    } else {
        stringResource(
            R.string.temp_decrement_description,
            radialControlState.incrementStep,
            MeasurementUnitUtils.temperatureUnit.name,
            decrementedTargetTemperature,
        )
    }

    val maximumTargetTemperature = MeasurementUnitUtils.formatTemperature(
        Temperature.Celsius(radialControlState.maxValue),
    )
    val incrementedTargetTemperature = MeasurementUnitUtils.formatTemperature(
        Temperature.Celsius(radialControlState.targetValue + radialControlState.incrementStep),
    )

    // Mirrors the decrement label for the upward direction, using the maximum as the limit.
    val incrementDescription = if (radialControlState.isAtMax()) {
        stringResource(R.string.temp_at_max_description, maximumTargetTemperature, "")
    } else {
        stringResource(
            R.string.temp_increment_description,
            radialControlState.incrementStep,
            MeasurementUnitUtils.temperatureUnit.name,
            incrementedTargetTemperature,
        )
    }

    val buttonSize = 70.dp

    // The IconButton's own onClick is left empty because presses reach the code through the
    // interceptor below.
    IconButton(
        onClick = {
            // onClick handled by repeatedPressInterceptor
        },
        modifier = modifier
            .size(buttonSize)
            .clearAndSetSemantics {
                // clearAndSetSemantics replaces the semantics of the children, so accessibility
                // services see one node with this action and label. Returning true reports the
                // action as handled.
                onClick(label = null) {
                    if (buttonEnabled) {
                        changeTemperature(temperatureDirection, minimumRadialControlState, onTemperatureChange)
                    } else {
                        onClick()
                    }
                    true
                }
                // Each button speaks only the label for its own direction.
                val label = when (temperatureDirection) {
                    RadialDirection.DOWN -> decrementDescription
                    RadialDirection.UP -> incrementDescription
                }
                contentDescription = label
            }
            .repeatedPressInterceptor(
                interactionSource,
                {
                    // Uses the same branch as the accessibility action, so touch and assistive
                    // presses give the same result.
                    if (buttonEnabled) {
                        changeTemperature(temperatureDirection, minimumRadialControlState, onTemperatureChange)
                    } else {
                        onClick()
                    }
                },
                100L,
            )
            .drawBehind {
                // Draws a white circle behind the icon, centred in the button. Its radius is the
                // raw number inside buttonSize, 70, taken as pixels.
                drawCircle(
                    Color.White,
                    radius = buttonSize.value,
                )
            },
    ) {
        // The icon's contentDescription is null because the semantics block above already supplies
        // the label.
        val iconResId = when (temperatureDirection) {
            RadialDirection.UP -> R.drawable.increase_temperature_24dp
            RadialDirection.DOWN -> R.drawable.decrease_temperature_24dp
        }
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .width(buttonSize)
                .height(buttonSize),
            tint = CoralTheme.colors.icon,
        )
    }
}

// Steps the target temperature in the given direction, kept within the control's range.
private fun temperatureForDirection(
    temperatureDirection: RadialDirection,
    radialControlState: RadialControlState,
): Double {
    // For example, with target 29.8, step 0.5 and max 30.0, UP gives 30.3, which is coerced to
    // 30.0. coerceIn throws if minValue is greater than maxValue.
    val newTargetValue = when (temperatureDirection) {
        RadialDirection.DOWN -> radialControlState.targetValue - radialControlState.incrementStep
        RadialDirection.UP -> radialControlState.targetValue + radialControlState.incrementStep
    }
    return newTargetValue.coerceIn(radialControlState.minValue, radialControlState.maxValue)
}

/**
 * This wrapper keeps both press paths on one route: compute the clamped value, then report it.
 */
private fun changeTemperature(
    temperatureDirection: RadialDirection,
    rememberedRadialControlState: RadialControlState,
    onTemperatureChange: (Double) -> Unit,
) {
    onTemperatureChange(temperatureForDirection(temperatureDirection, rememberedRadialControlState))
}
