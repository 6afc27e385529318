/*
 * Fetches one transaction history page, scoped to the given ledger or to the whole account
 * depending on the configured billing mode.
 */
package billing

import kraken.dashboard.config.BilledBy
import ledger.model.LedgerNumber
import navigation3.ScreenProvider

public class FetchTransactionsUseCaseImpl(
    private val configuration: ScreenProvider,
    private val transactionRepository: TransactionRepository,
) : FetchTransactionsUseCase {

    override suspend fun fetchTransactions(accountNumber: String, cursor: String?, ledgerNumber: LedgerNumber) {
        val config = configuration()
        when (config.billing.billedBy) {
            BilledBy.Ledger -> {
                transactionRepository.fetchTransactionHistory(accountNumber, ledgerNumber, cursor)
            }
            // Account billing ignores ledgerNumber even though callers must still supply one.
            BilledBy.Account -> transactionRepository.fetchTransactionHistory(accountNumber, cursor)
        }
    }
}
