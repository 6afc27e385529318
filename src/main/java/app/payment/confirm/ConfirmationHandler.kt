/*
 * Declares payment and setup confirmation calls, each taking either a params argument or a client
 * secret string.
 */
package app.payment.confirm

import com.stripe.android.model.b_2
import com.stripe.android.model.c_2

interface ConfirmationHandler {
    fun confirmPayment(params: b_2)
    fun confirmSetup(params: c_2)
    fun confirmPaymentSecret(clientSecret: String)
    fun confirmSetupSecret(clientSecret: String)
}
