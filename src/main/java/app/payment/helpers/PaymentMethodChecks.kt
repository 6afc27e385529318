/*
 * True only for a US bank account method whose usBankAccount, or its I, is null.
 */
package app.payment.helpers

import com.stripe.android.model.PaymentMethod

internal fun PaymentMethod.isIncompleteUsBankAccount(): Boolean {
    return if (type == PaymentMethod.Type.USBankAccount) {
        usBankAccount?.I == null
    } else {
        false
    }
}
