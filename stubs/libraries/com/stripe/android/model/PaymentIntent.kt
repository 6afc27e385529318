// Stand-in for the card-payment SDK (not served by Maven Central): a payment intent as the SDK's
// API returns it, with only the members the app reads. See README, "stubs/".
package com.stripe.android.model

/** A payment the provider collects; [paymentMethodId] names the method that paid it, once known. */
data class PaymentIntent(
    val id: String?,
    val clientSecret: String?,
    val paymentMethodId: String?,
)
