/*
 * The user actions the payment-success view model handles; NavigationFinished clears pending
 * navigation.
 */
package payment.success

sealed class PaymentSuccessEvent {
  data object GoBackButtonClicked : PaymentSuccessEvent()

  data object NavigationFinished : PaymentSuccessEvent()

  data object ReconnectSmartMeterInstructionsLinkClicked : PaymentSuccessEvent()
}
