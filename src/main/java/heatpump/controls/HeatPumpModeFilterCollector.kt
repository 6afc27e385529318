/*
 * Passes only OnZoneTapped events on to the wrapped collector and drops every other value without
 * error.
 */
package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped
import kotlinx.coroutines.flow.FlowCollector

class HeatPumpModeFilterCollector constructor(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnZoneTapped) {
            collector.emit(value)
        }
    }
}
