package devicescomponents

import androidx.compose.runtime.Composable
import app.cards.DeviceCard
import app.device.control.DeviceControlRenderers
import callano.viewmodel.NorraVelViewModel
import norravel.NorraVel

/**
 * The user's devices as the device picker ([NorraVel]) draws them; a tap goes to [onAction] and the
 * device the picker then selects to [onDeviceClick].
 */
@Composable
fun NorraVelList(
    state: NorraVelViewModel.NorraVelViewState.Loaded,
    onAction: (NorraVelViewModel.NorraVelEvent) -> Unit,
    onDeviceClick: (DeviceCard) -> Unit,
    devicesSlotUi: DeviceControlRenderers,
) = NorraVel(
    viewState = state,
    onAction = onAction,
    onDeviceSelected = onDeviceClick,
    devicesSlotUi = devicesSlotUi,
)
