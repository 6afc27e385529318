/*
 * Implements DirectDebitRepository by delegating each lookup to a SupplyDirectDebitRepository.
 */
package paymentmethods

import app.directdebit.model.BankTransferDetails
import directdebit.SupplyDirectDebitRepository
import ledger.model.LedgerNumber

class DeDirectDebitRepository(
    private val deDirectDebitService: SupplyDirectDebitRepository,
) : DirectDebitRepository {
    override suspend fun getDirectDebit(accountNumber: String, ledgerNumber: LedgerNumber): BankTransferDetails? {
        // Account and ledger numbers pass through unchanged, and any null result comes straight
        // from the service.
        return deDirectDebitService.fetchLedgerSummary(accountNumber, ledgerNumber)
    }
}
