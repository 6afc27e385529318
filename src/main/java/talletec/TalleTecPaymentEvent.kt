/*
 * Defines the events fed into the payment view model: edits to the payment day and amount, button
 * clicks, navigation requests, and signals that navigation finished or a toast was shown.
 */
package talletec

import app.money2.Money

internal sealed class TalleTecPaymentEvent {
  data class PaymentDayChanged(val day: Int) : TalleTecPaymentEvent()
  data class AmountChanged(val amount: Money?) : TalleTecPaymentEvent()

  /** Submit Payment Details. */
  data object SubmitPaymentDetailsClicked : TalleTecPaymentEvent()
  data object NavigationFinished : TalleTecPaymentEvent()
  data object HowCalculatedAmountClicked : TalleTecPaymentEvent()
  data object ToastShown : TalleTecPaymentEvent()

  /** Opens [navigation]; the screen's navigation state keeps it. */
  data class Navigate(val navigation: RecommendationExplanation) : TalleTecPaymentEvent()
}
