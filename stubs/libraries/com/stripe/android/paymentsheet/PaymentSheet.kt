// Stand-in for the card-payment SDK (not served by Maven Central): the payment sheet and its
// configuration, with only the members the app calls. See README, "stubs/".
package com.stripe.android.paymentsheet

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.Color

/**
 * The provider's card-entry sheet. This build has no such sheet to show, so each presentation ends
 * shortly, on the main thread as a closed sheet would, with [PaymentSheetResult.Failed] naming the
 * reason; only a test's [cardEntry] completes it.
 */
class PaymentSheet internal constructor(
    private val callback: PaymentSheetResultCallback,
) {
    /** Shows the sheet to pay the payment intent that [paymentIntentClientSecret] names. */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        present(paymentIntentClientSecret, configuration)
    }

    /** Shows the sheet to save a payment method for the setup intent that [setupIntentClientSecret] names. */
    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        present(setupIntentClientSecret, configuration)
    }

    private fun present(clientSecret: String, configuration: Configuration?) {
        val error = IllegalStateException("The card-entry sheet is not available in this build.")
        val paymentMethodId = cardEntry?.invoke(clientSecret)
        if (paymentMethodId != null) confirmed[clientSecret] = paymentMethodId
        val result = if (paymentMethodId != null) PaymentSheetResult.Completed else PaymentSheetResult.Failed(error)
        // A sheet reports once it has shown and closed: frames after the presenting screen recomposed.
        Handler(Looper.getMainLooper()).postDelayed({ callback.onPaymentSheetResult(result) }, 300)
    }

    companion object {
        /**
         * Set by tests alone (nothing in the app or its start sets it): the customer's card entry, which answers the
         * payment method that pays or is saved for the intent a client secret names, or null when it fails. Unset,
         * every sheet fails: this stand-in answers unpaid.
         */
        @Volatile
        @JvmStatic
        var cardEntry: ((clientSecret: String) -> String?)? = null

        /** The payment method each completed intent was confirmed with, by client secret (`Stripe` retrieves it). */
        internal val confirmed = java.util.concurrent.ConcurrentHashMap<String, String>()
    }

    data class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val primaryButtonColor: ColorStateList? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val appearance: Appearance,
    )

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String,
    )

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null,
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null,
    )

    data class Address(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null,
    ) {
        class Builder {
            private var country: String? = null

            fun country(country: String?) = apply { this.country = country }

            fun build() = Address(country = country)
        }
    }

    data class Appearance(
        val colorsLight: Colors,
        val colorsDark: Colors,
        val typography: Typography,
    )

    /** The sheet's colours, in the order of the SDK's constructor. */
    data class Colors(
        val primary: Color,
        val surface: Color,
        val component: Color,
        val componentBorder: Color,
        val componentDivider: Color,
        val onComponent: Color,
        val subtitle: Color,
        val placeholderText: Color,
        val onSurface: Color,
        val appBarIcon: Color,
        val error: Color,
    )

    data class Typography(
        val sizeScaleFactor: Float,
        val fontResId: Int?,
    )
}
