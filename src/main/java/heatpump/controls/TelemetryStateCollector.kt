/*
 * Maps each view event to a navigation target in a shared Compose state, where null means no
 * navigation. Schedules taps go through createSchedulesNavigation, and settings taps open the
 * settings screen for the held device. Every other event clears the state.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDeviceId
import heatpump.controls.FlexHeatPumpControlsViewModel.NavigationState
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

private class TelemetryStateCollector(
    private val state: MutableState<NavigationState?>,
    private val accountNumber: String?,
    private val deviceId: FentaNiaDeviceId,
    private val logger: AppLogger
) : FlowCollector<FlexHeatPumpControlsViewModel.ViewEvent> {

    override suspend fun emit(value: ViewEvent) {
        // This when is an expression with no else branch, so it must cover every ViewEvent
        // subtype, and adding a subtype needs a new case here.
        state.value = when (value) {
            is FlexHeatPumpControlsViewModel.ViewEvent.OnNavigationComplete -> null
            is FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped -> null
            is FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh -> null
            is FlexHeatPumpControlsViewModel.ViewEvent.OnResumeSmartControl -> null

            is FlexHeatPumpControlsViewModel.ViewEvent.OnSchedulesTapped -> createSchedulesNavigation(
                deviceId = deviceId,
                accountNumber = accountNumber,
                event = value,
                logger = logger
            )
            is FlexHeatPumpControlsViewModel.ViewEvent.OnSettingsTapped -> if (accountNumber == null) {
                // Without an account number, a settings tap clears navigation instead of opening
                // the screen.
                null
            } else {
                NavigationState.SettingsScreen(
                    deviceId = deviceId,
                    accountNumber = accountNumber
                )
            }
        }
    }
}
