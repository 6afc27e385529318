/*
 * Turns any upstream flow into a flow of ToastShown events by collecting upstream through a
 * ResetFilterCollector wrapped around the downstream collector.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WrappedFlow<T>(
  private val upstream: Flow<T>
) : Flow<TalleTecPaymentEvent.ToastShown> {
  override suspend fun collect(collector: FlowCollector<TalleTecPaymentEvent.ToastShown>) {
    upstream.collect(ResetFilterCollector(collector))
  }
}
