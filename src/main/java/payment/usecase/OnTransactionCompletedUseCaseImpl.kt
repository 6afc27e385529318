/*
 * Runs after a transaction completes. It reloads transaction history for the ledger, then
 * refreshes the account's ledger data, and refreshes the refund status only when refund requests
 * are supported. The steps run one after another within one suspend call, so an exception thrown
 * by an earlier call stops the later ones.
 */
package payment.usecase

import app.refund.CanRequestRefundRepository
import app.kraken.selection.KrakenSelectionRepository as InstanceSelectionRepository
import billing.FetchTransactionsUseCase
import repository.LedgerRepository
import ledger.model.LedgerNumber

/**
 * Refreshes the fetch transactions and ledger details
 */
class OnTransactionCompletedUseCaseImpl(
    private val fetchTransactionHistory: FetchTransactionsUseCase,
    private val krakenSelectionRepository: InstanceSelectionRepository,
    private val ledgerRepository: LedgerRepository,
    private val requestRefundRepository: CanRequestRefundRepository,
) : OnTransactionCompletedUseCase {

    override suspend operator fun invoke(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        supportsRequestRefund: Boolean,
    ) {
        fetchTransactionHistory.fetchTransactions(
            accountNumber = accountNumber,
            cursor = null,
            ledgerNumber = ledgerNumber,
        )
        ledgerRepository.refreshAccount(accountNumber)
        if (supportsRequestRefund) {
            // The refund status uses the currency of the instance that is selected at call time,
            // not one taken from the account.
            val instance = krakenSelectionRepository.getSelectedKraken()
            requestRefundRepository.refreshStatus(
                accountNumber = accountNumber,
                currency = instance.pricing,
            )
        }
    }
}
