/*
 * Passes on just the Refresh events from a mixed event flow, in their original order, so telemetry
 * reloads run only on refresh while other values are discarded.
 */
package app.flex.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class DeviceTelemetryEvents(
    private val flow: Flow<Any>,
) : Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun collect(collector: FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>) {
        flow
            .filterIsInstance<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>()
            .collect(collector)
    }
}
