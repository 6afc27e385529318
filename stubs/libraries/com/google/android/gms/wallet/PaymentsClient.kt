// Stand-in for Google Pay's client library (com.google.android.gms:play-services-wallet, served only
// outside Maven Central): the payments client that Wallet.getPaymentsClient hands out. There is no
// wallet service here, so it offers no calls. See README, "stubs/".
package com.google.android.gms.wallet

import android.content.Context

/** The client for Google Pay, made for one context and one set of [Wallet.WalletOptions]. */
class PaymentsClient internal constructor(
    val context: Context,
    val options: Wallet.WalletOptions,
)
