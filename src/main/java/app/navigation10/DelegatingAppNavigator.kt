/*
 * Lets an AccountNavigator also act as a ConfirmationNavigator. Every AccountNavigator member is
 * forwarded to the wrapped instance through Kotlin delegation. The two bank-details screens are
 * opened by navigating its currentState to routes built from the given arguments.
 */
package app.navigation10

import app.destinations.UpdateBankDetailsResultDestination
import app.destinations.UpdateBankDetailsSummaryDestination
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.navigation11.ConfirmationNavigator
import app.navigation13.AccountNavigator
import bankdetails.model.BankDetailsUpdateResultScreenArg

class DelegatingAppNavigator(
    private val appNavigator: AccountNavigator,
) : ConfirmationNavigator, AccountNavigator by appNavigator {
    override fun showConfirmation(confirmation: TalleTecBankDetailsConfirmation) {
        appNavigator.currentState.navigate(UpdateBankDetailsSummaryDestination.routeFor(confirmation))
    }

    /**
     * Both methods read currentState at call time, so they navigate on whatever state the wrapped
     * navigator holds then.
     */
    override fun showResult(result: BankDetailsUpdateResultScreenArg) {
        appNavigator.currentState.navigate(UpdateBankDetailsResultDestination.routeFor(result))
    }
}
