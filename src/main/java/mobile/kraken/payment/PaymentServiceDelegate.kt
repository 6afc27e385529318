/*
 * Authorization is a pass-through with no validation or retry: the arguments reach submitPayment
 * in the same order, and its tokens or exception come back unchanged.
 */
package mobile.kraken.payment

import app.money2.Money
import ledger.model.LedgerNumber

/**
 * Implements [PaymentAuthorizer] by delegating to [PaymentService].
 */
class PaymentServiceDelegate(
    private val coreService: PaymentService
) : PaymentAuthorizer {
    override suspend fun authorizePayment(
        accountNumber: String,
        amount: Money,
        merchantName: String,
        ledgerNumber: LedgerNumber?
    ): PaymentTokens {
        return coreService.submitPayment(accountNumber, amount, merchantName, ledgerNumber)
    }
}
