/*
 * Passes only update-details click events from an untyped stream on to a typed collector and
 * discards all other values.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class FilterUpdateStateCollector(
  private val collector: FlowCollector<ScreenEvent.UpdateDetailsClicked>,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is ScreenEvent.UpdateDetailsClicked) {
      collector.emit(value)
    }
  }
}
