/*
 * Models a chosen payment as either a saved method or new creation parameters; both cases are
 * Parcelize data classes, so they can travel in a Bundle.
 */
package app.payment.selection

import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodExtraParams
import com.stripe.android.model.PaymentMethodOptionsParams
import kotlinx.parcelize.Parcelize

sealed interface PaymentSelection : PaymentMethodOptions.ConfirmationOption {
    /**
     * Reuses an existing PaymentMethod; originatedFromWallet defaults to false.
     */
    @Parcelize
    data class Saved(
        val paymentMethod: PaymentMethod,
        val optionsParams: PaymentMethodOptionsParams?,
        val originatedFromWallet: Boolean = false,
    ) : PaymentSelection

    /**
     * Builds a method from params; shouldSave has no default, so each caller must choose.
     */
    @Parcelize
    data class New(
        val createParams: PaymentMethodCreateParams,
        val optionsParams: PaymentMethodOptionsParams?,
        val extraParams: PaymentMethodExtraParams?,
        val shouldSave: Boolean,
    ) : PaymentSelection
}
