/*
 * Passes only OnResumeSmartControl events on to the wrapped collector and drops every other value
 * without error.
 */
package heatpump.controls

import kotlinx.coroutines.flow.FlowCollector

class ControlStateFilterCollector constructor(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is FlexHeatPumpControlsViewModel.ViewEvent.OnResumeSmartControl) {
            collector.emit(value)
        }
    }
}
