package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits downstream only values that are refresh events; any other value, null included, is dropped
 * with no emission.
 */
class ConnectedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ViewEvent.OnRefresh) downstream.emit(value)
    }
}
