package app.ui.state

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.tormevik.model.SmartControlState
import welbenia.FlowState
import welbenia.WelbeNia

/** The inverter status card mapping, reached through one object as its callers name it. */
object CombinedStateMapper {
    /** The status card of an inverter from its power flow and its smart control state. */
    fun toUiState(
        device: WelbeNia,
        status: FlowState?,
        deviceState: SmartControlState?,
        isReAuthEnabled: Boolean,
    ): LoadedFlexDeviceStatusCard? = device.toUiState(status, deviceState, isReAuthEnabled)
}
