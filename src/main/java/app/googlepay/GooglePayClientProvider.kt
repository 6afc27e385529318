/*
 * Builds a new Google Pay PaymentsClient on every call, bound to the held Context, with the wallet
 * environment set from the given PaymentsEnvironment's apiValue; nothing is cached.
 */
package app.googlepay

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

class GooglePayClientProvider(private val context: Context) : PaymentsClientProvider {
    override fun createPaymentsClient(environment: PaymentsEnvironment): PaymentsClient {
        val options = Wallet.WalletOptions.Builder()
            .setEnvironment(environment.apiValue)
            .build()
        return Wallet.getPaymentsClient(context, options)
    }
}
