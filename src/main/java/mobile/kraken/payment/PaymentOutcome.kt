/*
 * Results a payment flow reports: a root marker, or a successful top-up or one-off payment
 * carrying amount and optional payment method id.
 */
package mobile.kraken.payment

import app.money2.Money
import topup.TopupMeter

/**
 * Different payment outcomes.
 */
sealed class PaymentOutcome {
  data object Root : PaymentOutcome()

  data class TopUpPaymentSuccess(
    val meter: TopupMeter,
    val amount: Money,
    val paymentMethodId: String?
  ) : PaymentOutcome()

  data class OneOffPaymentSuccess(
    val amount: Money,
    val paymentMethodId: String?
  ) : PaymentOutcome()
}
