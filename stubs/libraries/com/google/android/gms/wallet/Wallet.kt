// Stand-in for Google Pay's client library (com.google.android.gms:play-services-wallet, served only
// outside Maven Central): the entry point that hands out a payments client for an environment. There
// is no wallet service here. Only the members the app calls. See README, "stubs/".
package com.google.android.gms.wallet

import android.content.Context

object Wallet {
    /** The options a payments client is made with: the environment (production or test) it talks to. */
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            // Unset (0) until setEnvironment names production or test.
            private var environment: Int = 0

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    /** A payments client bound to [context] with [options]. */
    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(context, options)
}
