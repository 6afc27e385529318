package app.navigation11

import app.money2.Money
import app.navigation13.AccountNavigator

/**
 * Extends AccountNavigator, so every implementation also provides all account navigation
 * operations.
 */
interface PaymentNavigator : AccountNavigator {

    /**
     * Navigates to the payment success screen for the given amount.
     *
     * @param paymentAmount the amount to be paid.
     * @param paymentMethodId the ID of the payment method to be used.
     */
    fun navigateToPayment(
        paymentAmount: Money,
        paymentMethodId: String?,
    )
}
