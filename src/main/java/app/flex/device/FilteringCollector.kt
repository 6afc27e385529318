/*
 * Narrows an untyped event stream: only FlexDeviceStatusEvent.Refresh values reach the wrapped
 * collector, and all other values are dropped.
 */
package app.flex.device

import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusEvent
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val collector: FlowCollector<FlexDeviceStatusEvent.Refresh>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is FlexDeviceStatusEvent.Refresh)
            collector.emit(value)
    }
}
