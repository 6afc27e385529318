/*
 * Maps every SmartControlState to a status card built from an icon, a message and, for some
 * states, an action, a hint or a charging plan. The when has no else, so each new state needs a
 * branch. The combined WelbeNia mapping calls this only for final states.
 */
package app.ui.state

import app.charging.ui.ChargeStates
import app.charging.ui.ChargingPlanState
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.thermostat.FlexThermostat

/**
 * Gives a card or null for each device state. The device only changes the smart-control message
 * (TormeVik for a FlexElectricVehicle) and the action (Disable only for a FlexThermostat).
 * isReAuthEnabled only affects LostConnection.
 */
fun SmartControlState.toUiState(device: FentaNiaDevice, isReAuthEnabled: Boolean): LoadedFlexDeviceStatusCard? =
    when (this) {
        // For a final AuthenticationComplete, the combined WelbeNia mapping shows a spinner
        // instead and never reaches this card.
        SmartControlState.AuthenticationComplete -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.TestTube,
            message = LoadedFlexDeviceStatusCard.MessageType.AwaitingTestChargeStart,
            cta = LoadedFlexDeviceStatusCard.CardCta.StartTest,
            hintTextType = LoadedFlexDeviceStatusCard.HintTextType.StartTestInfo,
        )

        // These three states give null, so callers must allow a missing card.
        SmartControlState.AuthenticationFailed -> null // No card for this state
        SmartControlState.AuthenticationPending -> null // No card for this state
        SmartControlState.Boosting -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ElectricalBoltOn,
            message = LoadedFlexDeviceStatusCard.MessageType.BumpCharging,
            cta = LoadedFlexDeviceStatusCard.CardCta.StopBumpCharge,
        )

        // With re-auth off, the warning card still shows, just without an action.
        SmartControlState.LostConnection -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ExclamationMarkTriangle,
            message = LoadedFlexDeviceStatusCard.MessageType.LostConnection,
            cta = if (isReAuthEnabled) LoadedFlexDeviceStatusCard.CardCta.ReAuth else null,
        )

        SmartControlState.Retired -> null // No card for this state
        // Shares the test-tube icon with AuthenticationComplete but leads to finishing sign-up
        // instead of starting a test.
        SmartControlState.SetupComplete -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.TestTube,
            message = LoadedFlexDeviceStatusCard.MessageType.SetupComplete,
            cta = LoadedFlexDeviceStatusCard.CardCta.FinishSignUp,
        )

        // No action is offered once smart control is ready.
        SmartControlState.SmartControlCapable -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.CheckMarkFilled,
            message = LoadedFlexDeviceStatusCard.MessageType.SmartControlReady,
        )

        is SmartControlState.SmartControlInProgress -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ElectricalBoltOn,
            message = when (device) {
                is FlexElectricVehicle -> LoadedFlexDeviceStatusCard.MessageType.TormeVik
                else -> LoadedFlexDeviceStatusCard.MessageType.SmartControl
            },
            statusInfo = plannedDispatches.takeIf { it.isNotEmpty() }?.map { dispatch ->
                ChargingPlanState.ChargingPlan.ChargingPeriod(
                    icon = ChargeStates.ChargingPlug,
                    start = dispatch.start,
                    end = dispatch.end
                )
            }?.let {
                // An empty dispatch list gives no plan (statusInfo null) rather than an empty one.
                // Otherwise each dispatch becomes one period, so three dispatches give three
                // periods. The plan message is the same for every device, even though the card
                // message varies by device.
                ChargingPlanState.ChargingPlan(
                    periods = it,
                    chargingPlanMessage = ChargingPlanState.ChargingPlan.ChargingPlanMessage.TormeVikMessage
                )
            },
            cta = when (device) {
                is FlexThermostat -> LoadedFlexDeviceStatusCard.CardCta.Disable
                else -> null
            },
        )

        // Shares the Idle icon with the idle flow card but carries no action.
        SmartControlState.SmartControlNotAvailable -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.Idle,
            message = LoadedFlexDeviceStatusCard.MessageType.SmartControlNotAvailable,
        )

        // Only this state offers turning smart control back on.
        SmartControlState.SmartControlOff -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ElectricalBoltOff,
            message = LoadedFlexDeviceStatusCard.MessageType.SmartControlOff,
            cta = LoadedFlexDeviceStatusCard.CardCta.SwitchSmartControlOn,
        )

        // The action is shared with TestChargeNotAvailable, so both failure cases lead to the same
        // resolution.
        SmartControlState.TestChargeFailed -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ExclamationMarkTriangle,
            message = LoadedFlexDeviceStatusCard.MessageType.TestChargeFailed,
            cta = LoadedFlexDeviceStatusCard.CardCta.ResolveTestChargeFail,
        )

        // No action while the test runs; the spinner is the only feedback.
        SmartControlState.TestChargeInProgress -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.LoadingSpinner,
            message = LoadedFlexDeviceStatusCard.MessageType.TestChargeProgress,
        )

        // Adds the same start-test hint as AuthenticationComplete.
        SmartControlState.TestChargeNotAvailable -> LoadedFlexDeviceStatusCard(
            icon = ChargeStates.ExclamationMarkTriangle,
            message = LoadedFlexDeviceStatusCard.MessageType.TestChargeNotAvailable,
            cta = LoadedFlexDeviceStatusCard.CardCta.ResolveTestChargeFail,
            hintTextType = LoadedFlexDeviceStatusCard.HintTextType.StartTestInfo,
        )
    }
