// Stand-in for the card-payment SDK (not served by Maven Central): a setup intent as the SDK's
// API returns it, with only the members the app reads. See README, "stubs/".
package com.stripe.android.model

/** A payment method saved for later payments; [paymentMethodId] names it, once attached. */
data class SetupIntent(
    val id: String?,
    val clientSecret: String?,
    val paymentMethodId: String?,
)
