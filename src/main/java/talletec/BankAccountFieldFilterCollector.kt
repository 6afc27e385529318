/*
 * Forwards only field-update events from an untyped event stream to a typed downstream collector
 * and drops every other value.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class FilterBankAccountFieldUpdatedCollector(
  private val collector: FlowCollector<ScreenEvent.FieldUpdated>,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is ScreenEvent.FieldUpdated) {
      collector.emit(value)
    }
  }
}
