/*
 * Stacks a zone's thermostat controls in a centered top-aligned column: the thermostat buttons,
 * then boost buttons when an operation-mode state exists, then a mode toggle that animates in when
 * that state is a ModeSelection. The thermostat buttons and the toggle are shown dimmed, and their
 * input is sent to onDisabledTap.
 */
package app.heatpump.zones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.boost.picker.BoostActionButtons
import app.modifiers.applyDisabledAlpha
import app.radial.RadialControlState
import app.thermostat2.ThermostatControlButtons
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState

/**
 * Of the shown children, enabled only sets the boost buttons' alpha.
 */
@Composable
fun SmartThermostatControls(
    modifier: Modifier = Modifier,
    zoneName: String,
    radialControlState: RadialControlState,
    enabled: Boolean,
    operationMode: OperationModeControlsState? = null,
    onBoostOpen: () -> Unit = {},
    onBoostStop: () -> Unit,
    onDisabledTap: () -> Unit,
) = Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {

    // The buttons get enabled = false and a dimmed look. Temperature changes are dropped, and
    // clicks are forwarded to onDisabledTap.
    ThermostatControlButtons(
        modifier = Modifier.applyDisabledAlpha(true),
        enabled = false,
        radialControlState = radialControlState,
        onTemperatureChange = { }, // ignore
        onClick = onDisabledTap
    )

    // A null operation mode, the default, leaves out the boost buttons entirely.
    if (operationMode != null) {
        BoostActionButtons(
            modifier = Modifier.applyDisabledAlpha(enabled),
            operationModeControlsState = operationMode,
            openBoostOverlay = onBoostOpen,
            onBoostStop = onBoostStop
        )
    }

    // Visibility is tied to the mode type, so switching into or out of ModeSelection plays the
    // enter or exit animation.
    AnimatedVisibility(
        visible = operationMode is ModeSelection
    ) {
        // This repeated check smart-casts operationMode so its toggles and mode can be read. While
        // the exit animation runs the check is false, so nothing is drawn during it.
        if (operationMode is ModeSelection) {

            // Any mode the user picks is thrown away, and only onDisabledTap is called.
            OperatingModeToggle(
                modifier = Modifier.applyDisabledAlpha(true),
                zoneName = zoneName,
                modes = operationMode.normalOperationToggles,
                onOperationModeChange = { onDisabledTap() },
                operationMode = operationMode.mode
            )
        }
    }
}
