package billing

import app.money2.Currency2
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

/**
 * Ledger-scoped calls take a LedgerNumber, and most of them also take a time zone. Account-scoped
 * calls take only the account number.
 */
public interface BillingApi {
    public suspend fun syncAccount(accountNumber: String)

    public fun getAccountStatus(accountNumber: String): Flow<BillingAddress>

    /**
     * Fetches the statements that apply to the given ledger.
     */
    public suspend fun statementsForLedger(
        account: String,
        timeZone: TimeZone,
        ledgerNumber: LedgerNumber,
        first: Int = 10,
        cursor: String?,
    ): Flow<BillingHistory>

    public suspend fun getLedgerSummary(
        account: String,
        ledgerNumber: LedgerNumber,
        timeZone: TimeZone,
    ): Bill?

    public suspend fun listPaymentHistory(
        account: String,
        cursor: String?,
    ): Flow<BillingHistory>

    /**
     * Adjustments and ledger charges need a currency and return TransactionHistory rather than
     * BillingHistory.
     */
    public suspend fun listAdjustments(
        account: String,
        cursor: String?,
        currency: Currency2,
    ): Flow<TransactionHistory>

    /**
     * first defaults to a page size of 10, as in the ledger statement and invoice queries. cursor
     * has no default, so callers must pass it, null included.
     */
    public suspend fun billsForAccount(
        account: String,
        first: Int = 10,
        cursor: String?,
    ): Flow<BillingHistory>

    /**
     * @param account Account number to query.
     * @param timeZone The time zone to query against.
     * @param ledgerNumber The ledger number to query against.
     * @param first The page size of the query.
     * @param cursor The pagination cursor.
     */
    public suspend fun invoicesForLedger(
        account: String,
        timeZone: TimeZone,
        ledgerNumber: LedgerNumber,
        first: Int = 10,
        cursor: String?,
    ): Flow<BillingHistory>

    public suspend fun refreshLedgers(accountNumber: String)

    public suspend fun listLedgerCharges(
        account: String,
        ledgerNumber: LedgerNumber,
        cursor: String?,
        currency: Currency2,
    ): Flow<TransactionHistory>

    public suspend fun getAccountBalance(account: String): Bill?

    /**
     * May return null, so callers must handle a missing URL.
     */
    public suspend fun getBillDownloadUrl(account: String, billId: String, billType: BillType): String?

    public fun listPaymentMethods(accountNumber: String, currency: Currency2): Flow<List<BalancePayment>>

    public suspend fun getLedgerBalance(
        account: String,
        ledgerNumber: LedgerNumber,
        timeZone: TimeZone
    ): Bill?
}
