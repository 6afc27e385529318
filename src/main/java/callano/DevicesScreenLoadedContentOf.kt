package callano

import androidx.compose.runtime.Composable
import app.device.control.DeviceControlRenderers
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent
import callano.viewmodel.DevicesScreenViewModel.ViewState

/** The loaded devices screen ([DevicesScreenLoadedContent]) under the name and parameters the screen calls it by. */
@Composable
internal fun devicesScreenLoadedContent(
    viewState: ViewState.Loaded,
    onEvent: (ScreenEvent) -> Unit,
    devicesSlotUi: DeviceControlRenderers,
) = DevicesScreenLoadedContent(
    viewState = viewState,
    onAction = onEvent,
    devicesSlotUi = devicesSlotUi,
)
