package app.ui.state

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.SmartControlState

/** The smart-control status card mapping, reached through one object as its callers name it. */
object DeviceStateMapper {
    /** The status card for a device in [state]; null when that state shows no card. */
    fun toUiState(state: SmartControlState, device: FentaNiaDevice, isReAuthEnabled: Boolean): LoadedFlexDeviceStatusCard? =
        state.toUiState(device, isReAuthEnabled)
}
