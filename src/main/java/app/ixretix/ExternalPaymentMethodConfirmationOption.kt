/*
 * Holds an external payment method's type and its optional billing details as a parcelable
 * confirmation option.
 */
package app.ixretix

import app.confirmation.ConfirmationHandler.ConfirmationOption
import com.stripe.android.model.o_2
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ExternalPaymentMethodConfirmationOption(
    val type: String,
    val billingDetails: o_2.e_2?
) : ConfirmationOption
