package app.thermostat2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.radial.RadialControlState

/**
 * A read-only [ThermostatRadialDisplay] of [state]; while [loading], the range's min and max
 * labels are hidden.
 */
@Composable
fun ThermostatRadialDisplay(
    state: RadialControlState,
    theme: RadialControlTheme,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
) = ThermostatRadialDisplay(
    modifier = modifier,
    radialControlState = state,
    theme = theme,
    enabled = enabled,
    visible = !loading,
)
