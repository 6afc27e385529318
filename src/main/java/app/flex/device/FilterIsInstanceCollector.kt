/*
 * Forwards only RefreshEvent values to the downstream collector and silently drops any other
 * value, null included.
 */
package app.flex.device

import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector(
    private val downstream: FlowCollector<Event.RefreshEvent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Event.RefreshEvent) {
            downstream.emit(value)
        }
    }
}
