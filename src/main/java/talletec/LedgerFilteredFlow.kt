/*
 * Narrows an untyped source to toast-shown events by wrapping the downstream collector in a filter
 * each time collection starts.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LedgerFilteredFlow(
  private val source: Flow<Any?>,
) : Flow<TalleTecPaymentEvent.ToastShown> {
  override suspend fun collect(collector: FlowCollector<TalleTecPaymentEvent.ToastShown>) {
    source.collect(LedgerFilterCollector(collector))
  }
}
