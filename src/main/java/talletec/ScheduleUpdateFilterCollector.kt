/*
 * Forwards only submit-payment-details clicks from an untyped stream to the typed collector; every
 * other value is dropped.
 */
package talletec

import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleUpdateFilterCollector(
  private val collector: FlowCollector<TalleTecPaymentEvent.SubmitPaymentDetailsClicked>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is TalleTecPaymentEvent.SubmitPaymentDetailsClicked) {
      collector.emit(value)
    }
  }
}
