/*
 * Wraps another collector and acts as a type gate, so the wrapped collector sees only history type
 * selections.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

class FilteringCollector constructor(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     // Only history type selections are passed on
     if (value is ViewEvent.HistoryTypeOptionSelected) {
      collector.emit(value)
    }
  }
}
