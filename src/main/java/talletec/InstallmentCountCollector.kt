/*
 * Copies the day carried by each payment-day change event into shared Compose state, so anything
 * reading that state sees the new day.
 */
package talletec

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class InstallmentCountCollector(
  private val paymentDay: MutableState<Int>,
) : FlowCollector<TalleTecPaymentEvent.PaymentDayChanged> {
  override suspend fun emit(value: TalleTecPaymentEvent.PaymentDayChanged) {
    paymentDay.value = value.day
  }
}
