/*
 * Picks a status card for an ElraRio device from its flow state alone, with no smart-control
 * state. Charging and discharging share the plug icon and ignore their source or target.
 */
package app.ui.state

import app.charging.ui.ChargeStates
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.elrario.ElraRio
import welbenia.FlowState

fun ElraRio.toUiState(status: FlowState?): LoadedFlexDeviceStatusCard? = when (status) {
    is FlowState.Charging -> LoadedFlexDeviceStatusCard(
        icon = ChargeStates.ChargingPlug,
        message = LoadedFlexDeviceStatusCard.MessageType.Charging
    )

    is FlowState.Discharging -> LoadedFlexDeviceStatusCard(
        icon = ChargeStates.ChargingPlug,
        message = LoadedFlexDeviceStatusCard.MessageType.Discharging,
    )

    is FlowState.Disconnected -> LoadedFlexDeviceStatusCard(
        ChargeStates.ExclamationMarkTriangle,
        LoadedFlexDeviceStatusCard.MessageType.Disconnected,
    )

    is FlowState.Connected -> LoadedFlexDeviceStatusCard(
        ChargeStates.CheckMarkFilled,
        LoadedFlexDeviceStatusCard.MessageType.Connected,
    )

    is FlowState.Idle -> LoadedFlexDeviceStatusCard(
        ChargeStates.Idle,
        LoadedFlexDeviceStatusCard.MessageType.Idle,
    )

    // A null status gives no card. The when has no else, so every FlowState subtype needs a branch
    // here.
    null -> null
}
