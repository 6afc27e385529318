package dashboard.usecase

import app.energy3.AuthenticatedInternalLink

/**
 * Lookup does not suspend, and null means the account has no card balance link.
 */
interface CardBalanceSource {
    /**
     * Returns the [AuthenticatedInternalLink] for the card balance of [accountNumber], if any.
     */
    fun getCardBalance(accountNumber: String): AuthenticatedInternalLink?
}
