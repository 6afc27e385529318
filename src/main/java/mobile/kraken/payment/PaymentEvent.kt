/*
 * Sealed set of events in a payment flow, so a when over PaymentEvent can cover every case.
 */
package mobile.kraken.payment

import app.money2.Money

sealed class PaymentEvent {
    data class ConfirmPayment(val amount: Money, val merchantName: String) : PaymentEvent()
    data object PaymentCancelled : PaymentEvent()
    data class PaymentCompleted(val paymentMethodId: String?) : PaymentEvent()
    data class PaymentFailure(val error: String) : PaymentEvent()
    data object ErrorShown : PaymentEvent()
    data object PaymentStarted : PaymentEvent()
    /**
     * These two are plain classes, so they compare by identity, not by money.
     */
    class PaymentAmountDue(val money: Money): PaymentEvent()
    class PaymentAmountPaid(val money: Money?): PaymentEvent()
    data object NavigationFinished : PaymentEvent()
}
