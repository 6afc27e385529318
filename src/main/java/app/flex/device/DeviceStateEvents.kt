/*
 * Narrows a flow of mixed events to only its Refresh events and passes them in order to the given
 * collector; every other value is dropped silently.
 */
package app.flex.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class DeviceStateEvents(
    private val flow: Flow<Any>,
) : Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun collect(collector: FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>) {
        flow
            .filterIsInstance<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>()
            .collect(collector)
    }
}
