/*
 * Declares submitting a payment for an account, amount and merchant with an optional ledger
 * number, returning tokens.
 */
package mobile.kraken.payment

import app.money2.Money
import ledger.model.LedgerNumber

interface PaymentService {
    suspend fun submitPayment(
        accountNumber: String,
        amount: Money,
        merchantName: String,
        ledgerNumber: LedgerNumber?
    ): PaymentTokens
}
