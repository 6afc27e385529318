package payment

import android.app.Activity
import app.android.hideKeyboard

/**
 * Readies the hosting activity before the app leaves a payment form for its result screen: the
 * keyboard left open by the form is closed.
 */
object PaymentActivityHelper {
    fun prepare(activity: Activity) {
        activity.hideKeyboard()
    }
}
