package heatpump.controls

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets only refresh events through to downstream; any other value, null included, is dropped with
 * no emission.
 */
class RefreshFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh) {
            downstream.emit(value)
        }
    }
}
