/*
 * Handles amount-change events by storing the entered money and recomputing the amount field's
 * state from the same value. The currency, subunit amount, recommendation details and formatter
 * are fixed at construction.
 */
package talletec

import androidx.compose.runtime.MutableState
import app.money.MoneyFormatter
import app.money2.Currency2
import app.money2.Money
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedPaymentCollector(
  private val money: MutableState<Money?>,
  private val amountFieldState: MutableState<TalleTecPaymentViewState.Form.PaymentAmountField.PaymentAmountFieldState?>,
  private val currency: Currency2,
  private val subunitAmount: Long,
  private val recommendedPayment: RecommendedPaymentDetails,
  private val formatter: MoneyFormatter,
) : FlowCollector<TalleTecPaymentEvent.AmountChanged> {
  override suspend fun emit(value: TalleTecPaymentEvent.AmountChanged) {
    // The raw amount is stored before the field state is derived, so both shared states describe
    // the same event.
    money.value = value.amount
    amountFieldState.value = amountState(
      currency,
      value.amount,
      subunitAmount,
      recommendedPayment,
      formatter,
    )
  }
}
