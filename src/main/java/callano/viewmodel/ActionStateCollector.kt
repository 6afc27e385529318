/*
 * Turns user events into analytics and navigation state. A device tap is reported, then stored as
 * the pending navigation. A handled-navigation event clears it, and every other event is ignored.
 * The caller owns navigationState and reads it when it builds the view state.
 */
package callano.viewmodel

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector

internal class ActionStateCollector(
    private val analytics: AnalyticsProvider,
    private val navigationState: MutableState<NorraVelViewModel.NavigationState?>,
) : FlowCollector<NorraVelViewModel.NorraVelEvent> {

    override suspend fun emit(value: NorraVelViewModel.NorraVelEvent) {
        when (value) {
            is NorraVelViewModel.NorraVelEvent.DeviceTapped -> {
                // The device type parameter is the device's toString() result, sent under the key
                // device_type.
                analytics.sendEvent(
                    event = AnalyticsEvent.NorraVelClicked,
                    params = mapOf(DEVICE_TYPE to value.device.toString())
                )
                navigationState.value =
                    NorraVelViewModel.NavigationState.HandleDeviceSelected(device = value.device)
            }

            is NorraVelViewModel.NorraVelEvent.NavigationHandled -> navigationState.value = null
            else -> Unit
        }
    }
}

private const val DEVICE_TYPE = "device_type"
