/*
 * Turns device events into one nullable navigation target held in Compose state: OpenLink sets a
 * Link, billing Help or ChargingExplained actions set Error or Explained, and NavigationHandled
 * clears it back to null.
 */
package app.device

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val state: MutableState<NavigationState?>,
) : FlowCollector<DeviceEvent> {
    override suspend fun emit(value: DeviceEvent) {
        // Events and billing actions not matched below leave the current target unchanged.
        when (value) {
            is DeviceEvent.OpenLink       -> {
                state.value = NavigationState.Link(value.link)
            }

            is DeviceEvent.DeviceAction   -> when (val action = value.action) {
                is BillingAction.Help             -> state.value = NavigationState.Error(action.email)
                is BillingAction.ChargingExplained -> state.value = NavigationState.Explained(action.deviceId)
                else                              -> Unit
            }

            is DeviceEvent.NavigationHandled -> {
                // Resetting to null means a new event is needed before any target is set again.
                state.value = null
            }

            else -> Unit
        }
    }
}
