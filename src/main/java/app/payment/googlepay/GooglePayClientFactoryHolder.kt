package app.payment.googlepay

import app.googlepay.PaymentsClientProvider
import app.payment.client.PaymentsClient
import com.stripe.android.googlepaylauncher.j_2

/**
 * Holder of the companion object for Google Pay factory methods.
 */
public abstract class GooglePayClientFactoryHolder {
    public companion object PaymentsClientHelper {
        /**
         * Creates a PaymentsClient instance using the provided Google Pay configuration
         * and PaymentsClientFactory.
         *
         * @param googlePayConfig The Google Pay configuration.
         * @param paymentsClientFactory The factory for creating PaymentsClient instances.
         * @return The created PaymentsClient instance.
         */
        public fun createPaymentsClient(
            googlePayConfig: j_2.d_2,
            paymentsClientFactory: PaymentsClientProvider
        ): PaymentsClient = paymentsClientFactory.createPaymentsClient(googlePayConfig.d())
    }
}
