/*
 * Forwards only toast-shown events to the wrapped collector and ignores every other value from the
 * untyped stream, null included.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class LedgerFilterCollector(
  private val collector: FlowCollector<TalleTecPaymentEvent.ToastShown>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is TalleTecPaymentEvent.ToastShown) {
      collector.emit(value)
    }
  }
}
