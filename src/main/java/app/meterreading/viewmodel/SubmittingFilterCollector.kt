/*
 * Forwards a value to the wrapped collector only when it is a SubmitMeterReadingConfirm event;
 * nulls and everything else are dropped.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

class SubmittingFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is MeterEvent.SubmitMeterReadingConfirm) {
      collector.emit(value)
    }
  }
}
