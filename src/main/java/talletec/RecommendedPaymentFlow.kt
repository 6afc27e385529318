/*
 * Presents an untyped source as a stream of amount changes, filtering through a fresh wrapper each
 * time it is collected.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedPaymentFlow(
  private val source: Flow<Any?>,
) : Flow<TalleTecPaymentEvent.AmountChanged> {
  override suspend fun collect(collector: FlowCollector<TalleTecPaymentEvent.AmountChanged>) {
    source.collect(RecommendedPaymentFilterCollector(collector))
  }
}
