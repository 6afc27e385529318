/*
 * Everything the success screen renders; navigationState is null when nothing is pending.
 */
package payment.success

data class PaymentSuccessViewState(
    val formattedPaymentAmount: String,
    val navigationState: PaymentSuccessNavigationState?,
    val referringScreen: ReferringScreen
)
