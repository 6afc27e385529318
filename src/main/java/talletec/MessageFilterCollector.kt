/*
 * Forwards only toast-shown events from an untyped stream to a typed collector and ignores all
 * other values.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class FilterMessageCollector(
  private val collector: FlowCollector<ScreenEvent.ToastMessageShown>,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is ScreenEvent.ToastMessageShown) {
      collector.emit(value)
    }
  }
}
