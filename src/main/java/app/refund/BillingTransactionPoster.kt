/*
 * Implements TransactionPoster by passing each refund posting straight to
 * RefundBillingService.submitRefundRequest, with account, ledger number and amount unchanged, and
 * returning its result.
 */
package app.refund

import app.money2.Money
import ledger.model.LedgerNumber
import requestrefund.networkservice.RefundBillingService

class BillingTransactionPoster(
    private val billingService: RefundBillingService
) : TransactionPoster {
    override suspend fun postTransaction(
        account: String,
        ledgerNumber: LedgerNumber,
        amount: Money
    ) = billingService.submitRefundRequest(account, ledgerNumber, amount)
}
