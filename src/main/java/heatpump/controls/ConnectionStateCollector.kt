/*
 * Handles navigation events. A settings click records an analytics event, then puts a Settings
 * destination built from the device id and account number into the shared navigation state.
 * NavigationHandled resets that state to null, and every other event leaves it untouched.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.tormevik.model.FentaNiaDeviceId
import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import heatpump.controls.DaikinHeatPumpControlsViewModel.NavigationState
import kotlinx.coroutines.flow.FlowCollector

/** Opens the device settings on a settings click and clears the navigation once handled. */
internal class ConnectionStateCollector(
    private val analyticsProvider: AnalyticsProvider,
    private val navigationState: MutableState<NavigationState?>,
    private val deviceId: String,
    private val accountNumber: String
) : FlowCollector<ControlsEvent> {
    override suspend fun emit(value: ControlsEvent) {
        when (value) {
            ControlsEvent.SettingsClicked -> {
                analyticsProvider.trackEvent(AnalyticsEvent.DaikinDeviceSettingsEntryClicked)
                navigationState.value = NavigationState.Settings(FentaNiaDeviceId(deviceId), accountNumber)
            }
            // After this reset the state no longer holds the Settings destination once navigation
            // has been reported as handled.
            ControlsEvent.NavigationHandled -> navigationState.value = null
            else -> Unit
        }
    }
}
