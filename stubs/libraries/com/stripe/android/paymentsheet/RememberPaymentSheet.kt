// Stand-in for the card-payment SDK (not served by Maven Central): the Compose entry point of the
// payment sheet. See README, "stubs/".
package com.stripe.android.paymentsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** A payment sheet that lives as long as the composition and reports to the latest [paymentResultCallback]. */
@Composable
fun rememberPaymentSheet(paymentResultCallback: PaymentSheetResultCallback): PaymentSheet {
    val callback = rememberUpdatedState(paymentResultCallback)
    return remember { PaymentSheet { result -> callback.value.onPaymentSheetResult(result) } }
}
