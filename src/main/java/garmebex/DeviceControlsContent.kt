package garmebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.device.control.DeviceControlRenderers
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewState
import viewmodel.toControlsAction
import viewmodel.toScreenViewState

/**
 * The device controls of [state] as the controls screen draws them, outside any navigation (the
 * back button leaves nothing): the screen's actions go to [onAction] as the device controls view
 * model's own, and the device slots are drawn by [renderers].
 */
@Composable
fun DeviceControlsContent(
    state: FlexDeviceControlsViewState,
    onAction: (FlexDeviceControlsAction) -> Unit,
    renderers: DeviceControlRenderers,
) {
    val devicesSlotUi = remember(renderers) { DeviceControlsSlotUi(renderers) }
    FlexDeviceControlsScreen(
        viewState = state.toScreenViewState(),
        goBack = {},
        onAction = { onAction(it.toControlsAction()) },
        onClickSettings = { onAction(FlexDeviceControlsAction.SettingsClicked) },
        devicesSlotUi = devicesSlotUi,
    )
}
