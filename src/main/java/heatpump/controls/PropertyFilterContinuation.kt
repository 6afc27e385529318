/*
 * Applies the same check as the poll status filter: a value goes to the wrapped collector only if
 * it is a ControlsEvent.OnRefresh.
 */
package heatpump.controls

import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [ControlsEvent.OnRefresh] events downstream. */
class PropertyLoadedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is ControlsEvent.OnRefresh) downstream.emit(value) }
}
