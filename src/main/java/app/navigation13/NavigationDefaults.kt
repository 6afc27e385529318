package app.navigation13

import account.model.Account
import app.refund3.RefundEligibility.RefundIneligibilityReason
import androidx.navigation.NavOptionsBuilder
import ledger.model.LedgerNumber

interface NavigationDefaults {
    fun showLedgerDetails(ledgerNumber: LedgerNumber) {
        TODO("not implemented for this client")
    }
    fun showRecommendedTopUp(reason: RefundIneligibilityReason, recommendedBalance: String) {
        TODO("not implemented for this client")
    }

    /**
     * navOptions defaults to an empty builder lambda, so callers may leave it out and add no
     * options.
     */
    fun goToUpdateBankDetails(
        account: Account,
        navOptions: NavOptionsBuilder.() -> Unit = {},
    ) {
        TODO("not implemented for this client")
    }
}
