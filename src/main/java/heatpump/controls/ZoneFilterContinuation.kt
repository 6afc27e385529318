/*
 * Forwards a value to the wrapped collector only when it is a ControlsEvent.OnHeatSourceChanged;
 * anything else, null included, goes nowhere.
 */
package heatpump.controls

import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [ControlsEvent.OnHeatSourceChanged] events downstream. */
class ZoneChangeFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is ControlsEvent.OnHeatSourceChanged) downstream.emit(value) }
}
