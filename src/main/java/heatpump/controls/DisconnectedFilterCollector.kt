package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits downstream only zone-tapped events; every other value, null included, is dropped with no
 * emission.
 */
class DisconnectedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ViewEvent.OnZoneTapped) downstream.emit(value)
    }
}
