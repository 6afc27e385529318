/*
 * Moves the saved selection's payment method to the front, matched by id. The others keep their
 * order because sortedWith is stable.
 */
package app.payment.helpers

import app.payments.PaymentSelection
import com.stripe.android.model.PaymentMethod

public fun sortSelectedFirst(
    paymentMethods: List<PaymentMethod>,
    selection: PaymentSelection.Saved?,
): List<PaymentMethod> {
    // With no selection, the input list itself is returned. For example, [A, B, C] with B selected
    // gives [B, A, C].
    val selected = selection?.paymentMethod ?: return paymentMethods
    return paymentMethods.sortedWith { pm1, pm2 ->
        when {
            pm1.id == selected.id -> -1
            pm2.id == selected.id -> 1
            else -> 0
        }
    }
}
