/*
 * Adapts the Stripe setup-intent result callback into three plain callbacks. An error goes to
 * onFailure. A success hands the payment method id first to onIdReceived and then to onEvent as an
 * IdEvent.
 */
package app.carddetails

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.SetupIntent
import paymentsettings.UpdateStripeSetupIntentViewModel

class CardResultCallback(private val onFailure: (error: Throwable) -> Unit, private val onIdReceived: (id: String) -> Unit, private val onEvent: (event: UpdateStripeSetupIntentViewModel.ViewEvent) -> Unit) : ApiResultCallback<SetupIntent> {
    override fun onError(e: Exception) {
        onFailure(e)
    }

    override fun onSuccess(result: SetupIntent) {
        // A null payment method id throws here instead of reaching onFailure, so neither of the
        // next two calls runs.
        val id: String = result.paymentMethodId ?: throw IllegalStateException("Payment method ID was null.")
        onIdReceived(id)
        onEvent(UpdateStripeSetupIntentViewModel.ViewEvent.IdEvent(id))
    }
}
