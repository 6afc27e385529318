/*
 * Implements ClientNavigator by forwarding AccountNavigator members to the given navigator and
 * adds direct debit settings navigation through its currentState.
 */
package app.navigation11

import app.navigation13.AccountNavigator
import app.destinations2.PaymentSettingsUpdateDirectDebitScreenDestination

class DefaultClientNavigator(
    appNavigator: AccountNavigator,
) : ClientNavigator,
    AccountNavigator by appNavigator {

    override fun openDirectDebitSettings() {
        currentState.navigate(PaymentSettingsUpdateDirectDebitScreenDestination)
    }
}
