// Stand-in for the card-payment SDK (not served by Maven Central): the payment sheet's result
// callback. See README, "stubs/".
package com.stripe.android.paymentsheet

/** Receives the payment sheet's outcome once it closes. */
fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
