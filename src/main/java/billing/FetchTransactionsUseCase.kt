/*
 * Declares fetching one page of transactions for an account ledger.
 */
package billing

import ledger.model.LedgerNumber

public interface FetchTransactionsUseCase {
    public suspend fun fetchTransactions(accountNumber: String, cursor: String?, ledgerNumber: LedgerNumber)
}
