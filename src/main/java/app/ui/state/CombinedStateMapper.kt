/*
 * Picks the status card for a WelbeNia device by testing conditions in order, and the first match
 * wins. A missing smart-control state gives no card. A final state goes to the device-state
 * mapping. Otherwise the inverter's flow state picks an icon and message, and for charging or
 * discharging the source or target picks them.
 */
package app.ui.state

import app.charging.ui.ChargeStates
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.tormevik.model.SmartControlState
import galnovel.isFinalState
import welbenia.ChargingSource
import welbenia.DischargeTarget
import welbenia.WelbeNia
import welbenia.FlowState

fun WelbeNia.toUiState(
    status: FlowState?,
    deviceState: SmartControlState?,
    isReAuthEnabled: Boolean,
): LoadedFlexDeviceStatusCard? = when {
    // No card when the smart-control state is unknown, even if a flow status is present.
    deviceState == null -> null

    // The device state decides the card before the inverter's power flow does
    deviceState.isFinalState() -> {
        // This overrides the start-test card the device-state mapping would give, showing a
        // connection spinner instead.
        if (deviceState is SmartControlState.AuthenticationComplete) {
            LoadedFlexDeviceStatusCard(
                icon = ChargeStates.LoadingSpinner,
                message = LoadedFlexDeviceStatusCard.MessageType.ConnectionInProgress,
                cta = LoadedFlexDeviceStatusCard.CardCta.ConnectionInProgress,
            )
        } else {
            // Passes this device so the mapping can vary its message and action; the result may be
            // null.
            deviceState.toUiState(this@toUiState, isReAuthEnabled)
        }
    }

    // Reached only for non-final states. A null status, or a type not matched below, falls to else
    // and gives null.
    status is FlowState.Charging -> {
        val (icon, message) = when (status.chargingFrom) {
            ChargingSource.SOLAR -> ChargeStates.SunIcon to LoadedFlexDeviceStatusCard.MessageType.ChargingViaSolar
            ChargingSource.GRID -> ChargeStates.GridIcon to LoadedFlexDeviceStatusCard.MessageType.ChargingViaGrid
        }
        // Flow-based cards pass no action.
        LoadedFlexDeviceStatusCard(message = message, icon = icon)
    }

    status is FlowState.Discharging -> {
        val (icon, message) = when (status.dischargingTo) {
            DischargeTarget.HOME -> ChargeStates.HomeIcon to LoadedFlexDeviceStatusCard.MessageType.DischargingToHome
            DischargeTarget.GRID -> ChargeStates.ExportIcon to LoadedFlexDeviceStatusCard.MessageType.DischargingToGrid
        }
        LoadedFlexDeviceStatusCard(message = message, icon = icon)
    }

    status == FlowState.Disconnected -> LoadedFlexDeviceStatusCard(
        ChargeStates.ExclamationMarkTriangle,
        LoadedFlexDeviceStatusCard.MessageType.Disconnected,
    )

    status == FlowState.Connected -> LoadedFlexDeviceStatusCard(
        ChargeStates.CheckMarkFilled,
        LoadedFlexDeviceStatusCard.MessageType.Connected,
    )

    status == FlowState.Idle -> LoadedFlexDeviceStatusCard(
        ChargeStates.Idle,
        LoadedFlexDeviceStatusCard.MessageType.Idle,
    )

    else -> null
}
