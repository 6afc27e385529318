/*
 * Helpers that narrow and search saved payment methods and read one setting from an
 * ElementsSession.
 */
package app.payment.helpers

import app.payments.PaymentSelection
import com.stripe.android.model.ElementsSession
import com.stripe.android.model.PaymentMethod

/**
 * With the flag on, only Card and USBankAccount are kept, so [Card, SepaDebit, USBankAccount]
 * becomes [Card, USBankAccount]. With it off, every method is kept.
 */
internal fun List<PaymentMethod>.filterAllowedTypes(isSyncDefaultPaymentMethodFeatureEnabled: Boolean): List<PaymentMethod> {
    return filter { paymentMethod ->
        if (isSyncDefaultPaymentMethodFeatureEnabled) {
            val syncDefaultSupportedTypes = listOf(PaymentMethod.Type.Card, PaymentMethod.Type.USBankAccount)
            syncDefaultSupportedTypes.contains(paymentMethod.type)
        } else {
            true
        }
    }
}

/**
 * Wraps the first method whose id equals defaultPaymentMethodId as a Saved selection, or returns
 * null when none matches.
 */
internal fun findDefaultPaymentMethod(
    paymentMethods: List<PaymentMethod>,
    defaultPaymentMethodId: String?,
): PaymentSelection? {
    return paymentMethods.find { it.id == defaultPaymentMethodId }?.let { PaymentSelection.Saved(it) }
}

internal fun isSyncDefaultEnabled(elementsSession: ElementsSession): Boolean {
    // Follows a chain of nullable calls. A null anywhere, or the a_3 variant, gives false; only
    // the b_3 variant returns its own a() value.
    return when (val setting = elementsSession.d()?.d()?.c()?.a()) {
        is ElementsSession.e_2.a_2.b_2.b_3 -> setting.a()
        ElementsSession.e_2.a_2.b_2.a_3, null -> false
    }
}
