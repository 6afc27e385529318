/*
 * Implements AccountDetailsNavigation by navigating to EldaRiaScreenDestination and passing the
 * chosen account as its argument.
 */
package app.account.nav

import account.model.Account
import app.navigation13.AccountDetailsNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import destinations.EldaRiaScreenDestination

class AccountNavigator(
    private val destinationsNavigator: DestinationsNavigator,
) : AccountDetailsNavigation {
    override fun openAccount(account: Account) {
        destinationsNavigator.navigate(EldaRiaScreenDestination(account))
    }
}
