/*
 * Lets only amount-change events through to the typed collector and discards every other value of
 * the untyped stream.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedPaymentFilterCollector(
  private val collector: FlowCollector<TalleTecPaymentEvent.AmountChanged>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is TalleTecPaymentEvent.AmountChanged) {
      collector.emit(value)
    }
  }
}
