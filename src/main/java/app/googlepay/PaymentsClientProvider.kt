/*
 * Supplies a PaymentsClient configured for the requested PaymentsEnvironment.
 */
package app.googlepay

import com.google.android.gms.wallet.PaymentsClient

interface PaymentsClientProvider {
    fun createPaymentsClient(environment: PaymentsEnvironment): PaymentsClient
}
