/*
 * Forwards to the wrapped collector only values that are ScreenEvent.Refresh; any other value,
 * null included, is dropped without emitting.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

internal class FilterIsInstanceFlowCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<Any?> {
  override suspend fun emit(
    value: Any?,
  ) {
    if (value is ScreenEvent.Refresh) {
      collector.emit(value as T)
    }
  }
}
