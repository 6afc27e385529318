/*
 * Lays out a zone's thermostat controls in a horizontally centred column. Temperature buttons
 * always come first, driven by the radial control state. Boost buttons are added only when a mode
 * state exists. An operating-mode toggle animates in only when that state is a ModeSelection. All
 * callbacks are forwarded from the caller unchanged.
 */
package app.heatpump.zones

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.boost.picker.BoostActionButtons
import app.modifiers.applyDisabledAlpha
import app.radial.RadialControlState
import app.thermostat2.ThermostatControlButtons
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState

@Composable
fun ThermostatControls(
    modifier: Modifier = Modifier,
    zoneName: String,
    radialControlState: RadialControlState,
    isDisabled: Boolean,
    modeState: OperationModeControlsState? = null,
    onTemperatureChange: (Double) -> Unit,
    onOperationModeChange: (ModeSelection.OperationModeToggle) -> Unit,
    onBoostStart: () -> Unit = {},
    onBoostStop: () -> Unit,
) {
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThermostatControlButtons(enabled = true, radialControlState = radialControlState, onTemperatureChange = onTemperatureChange)
        // isDisabled only dims the boost buttons through alpha; the start and stop callbacks are
        // still passed to them.
        modeState?.let { BoostActionButtons(Modifier.applyDisabledAlpha(isDisabled), it, onBoostStart, onBoostStop) }
        // The inner type check gives a smart cast for the mode and toggle fields. While the exit
        // animation plays, that check is false, so the toggle is not drawn.
        AnimatedVisibility(
            visible = modeState is ModeSelection,
            content = {
                if (modeState is ModeSelection) {
                    OperatingModeToggle(
                        modifier = Modifier.applyDisabledAlpha(isDisabled),
                        zoneName = zoneName,
                        modes = modeState.normalOperationToggles,
                        operationMode = modeState.mode,
                        onOperationModeChange = onOperationModeChange,
                    )
                }
            },
        )
    }
}
