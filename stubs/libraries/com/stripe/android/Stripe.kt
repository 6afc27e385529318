// Stand-in for the card-payment SDK (not served by Maven Central): the SDK's API client, with only
// the members the app calls. See README, "stubs/".
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * The SDK's client for the payment provider's API. This build has no route to that API, so a
 * retrieval answers only an intent the payment sheet completed (with its payment method) and
 * reports an error to its callback for any other.
 */
class Stripe(
    context: Context,
    val publishableKey: String,
    val stripeAccountId: String? = null,
) {
    /** Fetches the payment intent that [clientSecret] names. */
    fun retrievePaymentIntent(
        clientSecret: String,
        stripeAccountId: String? = this.stripeAccountId,
        expand: List<String> = emptyList(),
        callback: ApiResultCallback<PaymentIntent>,
    ) {
        val paymentMethodId = PaymentSheet.confirmed[clientSecret] ?: return callback.onError(unreachable(clientSecret))
        callback.onSuccess(PaymentIntent(clientSecret.substringBefore("_secret"), clientSecret, paymentMethodId))
    }

    /** Fetches the setup intent that [clientSecret] names. */
    fun retrieveSetupIntent(
        clientSecret: String,
        stripeAccountId: String? = this.stripeAccountId,
        expand: List<String> = emptyList(),
        callback: ApiResultCallback<SetupIntent>,
    ) {
        val paymentMethodId = PaymentSheet.confirmed[clientSecret] ?: return callback.onError(unreachable(clientSecret))
        callback.onSuccess(SetupIntent(clientSecret.substringBefore("_secret"), clientSecret, paymentMethodId))
    }

    private fun unreachable(clientSecret: String) =
        IllegalStateException("The payment provider's API is not reachable from this build (intent ${clientSecret.substringBefore("_secret")}).")
}
