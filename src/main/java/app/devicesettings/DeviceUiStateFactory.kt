/*
 * Picks a status-card mapper by device kind and converts telemetry into flow state before mapping.
 * WelbeNia and ElraRio both accept only inverter telemetry: WelbeNia converts it with toFlowState,
 * and ElraRio converts it with toBatteryFlowState. Any other device is mapped from its
 * smart-control state alone, and telemetry is ignored.
 */
package app.devicesettings

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.elrario.ElraRio
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.DeviceTelemetry.InverterTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.ui.state.CombinedStateMapper
import app.ui.state.DeviceStateMapper
import app.ui.state.StatusStateMapper
import welbenia.WelbeNia
import welbenia.toBatteryFlowState
import welbenia.toFlowState

object DeviceUiStateFactory {
    fun createDeviceState(
        device: FentaNiaDevice,
        state: SmartControlState?,
        isReAuthEnabled: Boolean,
        telemetry: DeviceTelemetry?
    ): LoadedFlexDeviceStatusCard? {
        return when (device) {
            is WelbeNia -> {
                // If telemetry of any other subtype arrives, require throws
                // IllegalArgumentException. Null telemetry passes and gives a null flow state,
                // which is still handed to the mapper.
                require(telemetry == null || telemetry is InverterTelemetry) { "Only InverterTelemetry is expected for a inverter" }
                val flowState = (telemetry as InverterTelemetry?)?.toFlowState()
                CombinedStateMapper.toUiState(
                    device, flowState, state, isReAuthEnabled
                )
            }

            is ElraRio -> {
                // The same check guards the cast below, but the battery path ignores the control
                // state and the re-auth flag.
                require(telemetry == null || telemetry is InverterTelemetry) { "Only InverterTelemetry is expected for a battery" }
                val flowState = (telemetry as InverterTelemetry?)?.toBatteryFlowState()
                StatusStateMapper.toUiState(device, flowState)
            }

            else -> state?.let {
                // Devices outside the two inverter kinds need a control state, and a null state
                // makes the whole result null.
                DeviceStateMapper.toUiState(
                    it, device, isReAuthEnabled
                )
            }
        }
    }
}
