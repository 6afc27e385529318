/*
 * Declares a suspendable callable that takes an account number, a ledger number and a
 * refund-support flag.
 */
package payment.usecase

import ledger.model.LedgerNumber

interface OnTransactionCompletedUseCase {
    suspend operator fun invoke(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        supportsRequestRefund: Boolean,
    )
}
