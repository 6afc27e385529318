package app.flex.device

import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the refresh events of the upstream flow.
class PlannedDispatchesEvents(private val upstream: Flow<Any>) : Flow<FlexDeviceStatusEvent.Refresh> {
    override suspend fun collect(collector: FlowCollector<FlexDeviceStatusEvent.Refresh>) {
        // Each collection wraps the downstream collector, so filtering applies per collector.
        upstream.collect(FilteringCollector(collector))
    }
}
