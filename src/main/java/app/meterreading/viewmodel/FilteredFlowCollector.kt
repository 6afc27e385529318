/*
 * Forwards a value to the wrapped collector only when it is a RegisterUpdated event; nulls and all
 * other values are dropped.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is MeterEvent.RegisterUpdated) {
      collector.emit(value)
    }
  }
}
