/*
 * Abstracts submitting a refund posting for an account, ledger number and amount, suspending until
 * a RefundRequestResponse is returned.
 */
package app.refund

import app.refund3.RefundRequestResponse
import app.money2.Money
import ledger.model.LedgerNumber

interface TransactionPoster {
    suspend fun postTransaction(
        account: String,
        ledgerNumber: LedgerNumber,
        amount: Money,
    ): RefundRequestResponse
}
