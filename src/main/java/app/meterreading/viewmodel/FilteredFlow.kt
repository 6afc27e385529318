/*
 * Wraps a source flow so that each collection runs the source and passes on only RegisterUpdated
 * events.
 */
package app.meterreading.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(FilteredFlowCollector(collector))
  }
}
