/*
 * Pulls the payment method out of a payment selection, giving null when nothing is selected.
 */
package app.payments2

import app.paymentselection.PaymentSelection
import app.payments2.PaymentMethod

fun paymentMethodOf(selection: PaymentSelection): PaymentMethod? {
    return selection.toPaymentMethod()
}

private fun PaymentSelection.toPaymentMethod(): PaymentMethod? {
    // With no else branch, these three cases must cover every selection type.
    return when (this) {
        is PaymentSelection.SavedPaymentSelection -> paymentMethod
        is PaymentSelection.NewPaymentSelection -> paymentMethod
        is PaymentSelection.PaymentSelectionNone -> null
    }
}
