/*
 * Declares the suspending billing operations: linking and refreshing an account, paged fetches of
 * transactions, pending transactions and bills, and lookups of a statement, a bill URL, a ledger
 * summary and an account token. The fetch methods return Unit, while the lookups return a nullable
 * String. Two flows, observeAccounts and observeAccount, expose bill data for observation.
 */
package billing

import app.dalvetia.LordeRioInfo
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import billing.BillingHistoryItem.BillItem

interface BillingService {
    suspend fun linkLordeRio(accountNumber: String, kraken: LordeRioInfo)
    suspend fun refreshAccount(accountNumber: String)
    suspend fun fetchAccountToken(account: String): String?
    suspend fun fetchTransactions(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String? = null
    )

    /**
     * Like fetchTransactions, takes a cursor that defaults to null when omitted.
     */
    suspend fun fetchPendingTransactions(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String? = null
    )

    suspend fun fetchBillsPage(accountNumber: String, kraken: LordeRioInfo, cursor: String? = null)

    suspend fun fetchStatement(account: String, timeZone: TimeZone, ledgerNumber: LedgerNumber): String?
    suspend fun fetchBillUrl(account: String, billId: String, billType: BillType): String?

    fun observeAccounts(): Flow<BillItem>
    /**
     * The flow's element type is nullable, so collectors must handle a null Bill for the account
     * number.
     */
    fun observeAccount(accountNumber: String): Flow<Bill?>
    suspend fun fetchLedgerSummary(account: String, timeZone: TimeZone, ledgerNumber: LedgerNumber): String?
}
