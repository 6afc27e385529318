/*
 * Navigation targets requested by the success screen; a null value means no navigation is pending.
 */
package payment.success

sealed class PaymentSuccessNavigationState {
    data object Billing : PaymentSuccessNavigationState()

    data class OpenLink(
        val paymentSuccessLink: PaymentSuccessLink,
    ) : PaymentSuccessNavigationState()
}
