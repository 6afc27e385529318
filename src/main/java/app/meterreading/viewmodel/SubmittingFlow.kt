/*
 * Wraps a source flow so that each collection passes on only SubmitMeterReadingConfirm events
 * through a SubmittingFilterCollector.
 */
package app.meterreading.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmittingFlow(private val source: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(SubmittingFilterCollector(collector))
  }
}
