/*
 * Wraps an AccountNavigator, delegating its members and adding showSupportDialog.
 */
package app.navigation5

import app.navigation13.AccountNavigator
import requestrefund2.RequestRefundSuccessScreenDestination

public class DelegatingNavigator(private val appNavigator: AccountNavigator) :
    DialogNavigator,
    AccountNavigator by appNavigator {

    override fun showSupportDialog() {
        // Opens the refund success screen, not a dialog.
        appNavigator.currentState.navigate(RequestRefundSuccessScreenDestination.invoke())
    }
}
