package requestrefund.networkservice

import app.money2.Money
import app.refund3.RefundRequestResponse
import ledger.model.LedgerNumber

/**
 * Sends a refund request for [amount] from ledger [ledgerNumber] of [account] to the backend.
 */
interface RefundBillingService {
    suspend fun submitRefundRequest(
        account: String,
        ledgerNumber: LedgerNumber,
        amount: Money,
    ): RefundRequestResponse
}
