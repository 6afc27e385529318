/*
 * Declares the account's billing source: suspend calls load data for an account number, and two
 * Flow readers expose the result. Page fetches take a backend (LordeRioInfo); invoice and
 * statement pages also take a ledger number.
 */
package billing

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone
import ledger.model.LedgerNumber

/**
 * The bills of an account: the fetch calls fill the history that observeAccounts emits, a page at
 * a time; a null cursor starts the history again.
 */
interface BillingRepository {
    /**
     * Emits a nullable BillingHistory, so collectors must handle null.
     */
    fun observeAccounts(): Flow<BillingHistory?>

    /**
     * Takes only the account number, with no backend or cursor.
     */
    suspend fun refreshAccount(accountNumber: String)

    /**
     * Has no cursor, so this history is fetched without paging.
     */
    suspend fun fetchPreKrakenBillingHistory(accountNumber: String, kraken: LordeRioInfo)

    /**
     * Invoice and statement histories are paged per ledger; pass the previous page's cursor to
     * continue.
     */
    suspend fun fetchInvoiceHistory(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String?
    )

    /**
     * Same paging as invoices, for statements of one ledger.
     */
    suspend fun fetchStatementHistory(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String?
    )

    /**
     * Paged like the ledger fetches, but across the account with no ledger number.
     */
    suspend fun fetchBillingHistory(accountNumber: String, kraken: LordeRioInfo, cursor: String?)

    /**
     * Needs the server's TimeZone as well as the ledger; the result may be null.
     */
    suspend fun getLatestInvoiceUrl(
        accountNumber: String,
        serverTimeZone: TimeZone,
        ledgerNumber: LedgerNumber
    ): String?

    suspend fun getLatestStatementUrl(
        accountNumber: String,
        serverTimeZone: TimeZone,
        ledgerNumber: LedgerNumber
    ): String?

    suspend fun getLatestBillUrl(accountNumber: String): String?

    fun observeAccount(accountNumber: String): Flow<BillingAddress?>

    /**
     * Resolves one bill by id and its BillType, which the BillItem row carries as pdfUrl.
     */
    suspend fun fetchBillUrl(accountNumber: String, billId: String, billType: BillType): String?
}
