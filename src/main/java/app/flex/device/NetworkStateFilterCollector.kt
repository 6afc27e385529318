package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops every event that is not OnRefresh.
 */
internal class NetworkStateFilterCollector(
    private val downstream: FlowCollector<Event.OnRefresh>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is Event.OnRefresh) downstream.emit(value)
    }
}
