package app.flex.device

import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the refresh events of the upstream flow
internal class FilterIsInstanceFlow(private val upstream: Flow<Event>) : Flow<Event.RefreshEvent> {

    /**
     * Each collect starts a new upstream collection, and cancelling the downstream also cancels
     * it.
     */
    override suspend fun collect(collector: FlowCollector<Event.RefreshEvent>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
