/*
 * Sends the UpdateTalleTecPaymentDetails analytics event whenever a collected payment event equals
 * SubmitPaymentDetailsClicked. Every other event passes through without effect.
 */
package talletec

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsStateCollector(
  private val analyticsProvider: AnalyticsProvider
) : FlowCollector<TalleTecPaymentEvent> {

  override suspend fun emit(value: TalleTecPaymentEvent) {
    onStateChanged(value)
  }

  private suspend fun onStateChanged(event: TalleTecPaymentEvent) {
    if (event == TalleTecPaymentEvent.SubmitPaymentDetailsClicked) {
      analyticsProvider.sendEvent(AnalyticsEvent.UpdateTalleTecPaymentDetails)
    }
  }
}
