/*
 * Passes only payment-day change events from an untyped stream to a typed collector and silently
 * drops every other value, null included.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class InstallmentCountFilterCollector(
  private val collector: FlowCollector<TalleTecPaymentEvent.PaymentDayChanged>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is TalleTecPaymentEvent.PaymentDayChanged) {
      collector.emit(value)
    }
  }
}
