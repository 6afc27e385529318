package mobile.kraken.payment

import app.money2.Money
import ledger.model.LedgerNumber

/**
 * Each authorization also needs the account and its ledger number, besides amount and merchant.
 */
interface PaymentAuthorizer {
    /**
     * Authorizes a payment of the given amount to the given merchant and returns its tokens.
     */
    suspend fun authorizePayment(accountNumber: String, amount: Money, merchantName: String, ledgerNumber: LedgerNumber?): PaymentTokens
}
