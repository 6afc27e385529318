package widgets

import androidx.compose.runtime.Composable
import app.flex.device.FlexDevicePreferencesViewModel
import fentania.controls.preferences.FlexDeviceEditPreferences

/** The charging preferences' edit sheet of [state]; see [FlexDeviceEditPreferences]. */
@Composable
fun ControlsDialogs(
    state: FlexDevicePreferencesViewModel.ViewState,
    onAction: (FlexDevicePreferencesViewModel.Event) -> Unit,
) {
    FlexDeviceEditPreferences(state, onAction)
}
