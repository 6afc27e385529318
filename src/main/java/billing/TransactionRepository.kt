package billing

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

/**
 * Contract for syncing an account, observing its bills and loading paged transaction history. The
 * fetch calls return nothing, and the history is read from transactionHistory.
 */
interface TransactionRepository {
    suspend fun refreshAccount(accountNumber: String)

    fun observeBills(accountNumber: String): Flow<List<BalancePayment>>

    fun transactionHistory(): Flow<TransactionHistory?>

    suspend fun fetchTransactionHistory(
        accountNumber: String,
        cursor: String?
    )
    suspend fun fetchTransactionHistory(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        cursor: String?
    )
}
