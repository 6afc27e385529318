// Stand-in for the card-payment SDK (not served by Maven Central): how the payment sheet ended,
// with only the members the app reads. See README, "stubs/".
package com.stripe.android.paymentsheet

/** The outcome the payment sheet reports to its result callback. */
sealed class PaymentSheetResult {
    /** The customer paid (or saved the method) and the provider confirmed it. */
    data object Completed : PaymentSheetResult()

    /** The customer closed the sheet. */
    data object Canceled : PaymentSheetResult()

    /** The sheet could not finish; [error] tells why. */
    data class Failed(val error: Throwable) : PaymentSheetResult()
}
