/*
 * Exposes an untyped event stream as a stream of payment-day changes; each collect call collects
 * the source anew through a fresh filtering wrapper.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InstallmentCountFlow(
  private val source: Flow<Any?>,
) : Flow<TalleTecPaymentEvent.PaymentDayChanged> {
  override suspend fun collect(collector: FlowCollector<TalleTecPaymentEvent.PaymentDayChanged>) {
    source.collect(InstallmentCountFilterCollector(collector))
  }
}
