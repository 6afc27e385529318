package app.navigation11

import android.app.Activity
import app.dayofmonth.toParcelableMoney
import app.destinations2.OneOffPaymentSuccessScreenDestination
import app.money2.Money
import app.navigation13.AccountNavigator
import payment.PaymentActivityHelper

/**
 * AccountNavigator members, including currentState, are forwarded to appNavigator; only payment
 * navigation is handled here.
 */
class ActivityPaymentNavigator(
    activity: Activity,
    appNavigator: AccountNavigator,
) : PaymentNavigator, AccountNavigator by appNavigator {

    private val activity = activity

    override fun navigateToPayment(
        paymentAmount: Money,
        paymentMethodId: String?,
    ) {
        PaymentActivityHelper.prepare(activity)
        currentState.navigateUp()
        // The amount is converted to its parcelable form so it can travel as a route argument.
        currentState.navigate(
            OneOffPaymentSuccessScreenDestination.buildRoute(paymentAmount.toParcelableMoney()),
        )
    }
}
