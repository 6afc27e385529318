// Stand-in for the card-payment SDK (not served by Maven Central): the SDK's process-wide
// configuration, with only the members the app calls. See README, "stubs/".
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(
    val publishableKey: String,
) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        /** Sets the publishable key the SDK's calls use from now on. */
        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        /** The configuration set by [init]; fails when [init] has not run. */
        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            checkNotNull(instance) { "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()." }
    }
}
