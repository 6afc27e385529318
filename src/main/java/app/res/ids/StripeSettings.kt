package app.res.ids

import android.content.Context
import com.stripe.android.PaymentConfiguration

/**
 * The card-payment SDK's settings as the payment code reads them: the publishable key set when the
 * SDK was initialised.
 */
class StripeSettings private constructor(private val configuration: PaymentConfiguration) {

    /** The publishable key the SDK's calls use. */
    val publishableKey: String
        get() = configuration.publishableKey

    /** The publishable key, as [publishableKey]. */
    fun getKey(): String = publishableKey

    companion object {
        /** The settings of the initialised SDK; fails when the SDK has not been initialised. */
        fun getInstance(context: Context): StripeSettings =
            StripeSettings(PaymentConfiguration.getInstance(context))

        /** The settings of the initialised SDK, as [getInstance]. */
        fun getConfig(context: Context): StripeSettings = getInstance(context)
    }
}
