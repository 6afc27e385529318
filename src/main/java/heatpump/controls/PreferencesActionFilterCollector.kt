/*
 * Passes only OnRefresh events on to the wrapped collector and drops every other value without
 * error.
 */
package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh
import kotlinx.coroutines.flow.FlowCollector

class PreferencesActionFilterCollector constructor(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnRefresh) {
            collector.emit(value)
        }
    }
}
