/*
 * Handles refund and bank-detail navigation on the account navigator's current state, which it
 * reads again on each call. An ineligible refund goes to a disclaimer route, ledger details go to
 * the refund request route, and bank-detail updates open a nested graph.
 */
package app.navigation6

import account.model.Account
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import requestrefund2.RequestRefundDisclaimerScreenDestination
import requestrefund2.RequestRefundScreenDestination
import app.destinations2.UpdateBankDetailsNavArgs
import app.navigation13.AccountNavigator
import app.refund3.RefundEligibility
import app.navigation13.NavigationDefaults
import energy.octopus.prirelin.android.navgraphs.OctopusUpdateBankDetailsNavGraph
import ledger.model.LedgerNumber

internal class PaymentNavigator(private val navigator: AccountNavigator) :
    NavigationDefaults {
    override fun showRecommendedTopUp(
        reason: RefundEligibility.RefundIneligibilityReason,
        recommendedBalance: String
    ) {
        navigator.currentState.navigate(
            RequestRefundDisclaimerScreenDestination.buildRoute(
                reason = reason,
                recommendedBalance = recommendedBalance
            )
        )
    }

    override fun showLedgerDetails(ledgerNumber: LedgerNumber) {
        navigator.currentState.navigate(RequestRefundScreenDestination.buildRoute(ledgerNumber))
    }

    override fun goToUpdateBankDetails(
        account: Account,
        navOptions: NavOptionsBuilder.() -> Unit
    ) {
        // navOptions() turns the caller's builder lambda into NavOptions, which are passed
        // alongside the graph. Pop and single-top choices therefore come from the caller, and an
        // empty lambda gives default options.
        navigator.currentState.navigate(
            OctopusUpdateBankDetailsNavGraph(UpdateBankDetailsNavArgs(account)),
            navOptions(navOptions)
        )
    }

}
