package payment.stripe

import android.content.Context
import app.endpoint.EndpointConfigProvider
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Sets up the card-payment SDK for the backend environment the app talks to.
 */
class StripePaymentsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val endpointConfigProvider: EndpointConfigProvider,
) {
    /** The SDK's publishable key of the current environment. */
    fun getStripePublishableKey(): String = endpointConfigProvider.getConfig().stripePublishableKey

    /** Gives the SDK the current environment's publishable key; run before a payment is collected. */
    fun initialize() {
        PaymentConfiguration.init(context, getStripePublishableKey())
    }
}
