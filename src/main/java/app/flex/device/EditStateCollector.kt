/*
 * Turns navigation events into a NavigationState value that the screen observes. The info button
 * leads to the explanation screen, the read-only hack leads to an external app, and a handled
 * event clears the pending navigation. All other events are ignored.
 */
package app.flex.device

import app.devices.flex.FlexElectricVehicle
import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.flex.device.FlexDevicePreferencesViewModel.NavigationState
import androidx.compose.runtime.MutableState
import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.FlowCollector

internal class EditStateCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val device: FentaNiaDevice,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            Event.OnInfoButtonClicked -> {
                navigationState.value = NavigationState.GoToFentaNiaExplainedScreen(deviceId = device.id)
            }

            Event.OnReadOnlyDeviceHackClicked -> {
                // Precondition: the device must be a FlexElectricVehicle with a readOnlyDevice.
                // Otherwise the cast throws ClassCastException, or error() throws
                // IllegalStateException, and the exception escapes emit.
                val readOnly = device
                    .let { it as FlexElectricVehicle }
                    .readOnlyDevice
                    ?: error("You cant use read only device hack if its not read only.")

                navigationState.value = NavigationState.GoToExternalApp(
                    androidAppPackageUri = readOnly.androidAppPackageUri,
                    iosAppLinkUri = readOnly.iosAppLinkUri,
                )
            }

            Event.OnNavigationHandled -> {
                // Null means no navigation is pending, so the next navigation event sets a fresh
                // value.
                navigationState.value = null
            }

            else -> Unit
        }
    }
}
