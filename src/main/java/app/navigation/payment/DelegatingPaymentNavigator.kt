package app.navigation.payment

import app.dayofmonth.toParcelableMoney
import app.destinations.TopUpPaymentSuccessScreenDestination
import app.money2.Money
import app.navigation13.AccountNavigator
import topup.TopupMeter

/**
 * Every AccountNavigator member is forwarded to appNavigator, and only payForMeter is added here.
 */
class DelegatingPaymentNavigator(private val appNavigator: AccountNavigator) : PaymentNavigator,
  AccountNavigator by appNavigator {
  override fun payForMeter(meter: TopupMeter, paymentAmount: Money, paymentMethodId: String?) {
    // Runs before navigate, so the success route is pushed after this call.
    currentState.navigateUp()
    currentState.navigate(
      TopUpPaymentSuccessScreenDestination.buildRoute(
        meter = meter,
        paymentMethodId = paymentMethodId,
        paymentAmount = paymentAmount.toParcelableMoney()
      )
    )
  }
}
