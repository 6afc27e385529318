/*
 * Exposes an account's billing data by running GraphQL queries on one authenticated Apollo client
 * and passing each response to a mapping helper that builds the domain type. Each method picks a
 * fetch policy for its use. Single lookups go NetworkOnly and await one result. Paged lists use
 * CacheAndNetwork, so a cached page can be emitted before the network page. Two readers use
 * CacheOnly and depend on syncAccount and refreshLedgers, which fetch the same queries from the
 * network to fill the normalized cache, so those refreshes should run before their cache readers
 * are expected to emit data.
 */
package billing

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.account.models.GetAccountBillingDetailsQuery
import app.account.models.GetBillQuery
import app.account.models.GetBillingHistoryQuery
import app.account.models.GetLedgerBalanceHistoryQuery
import app.account.models.GetLedgerInvoicesQuery
import app.account.models.GetLedgerStatementsQuery
import app.account.models.GetPreKrakenBillingHistoryQuery as GetLegacyBillingHistoryQuery
import app.account.models.GetPendingPaymentsQuery
import app.account.models.BillingInput as GetTransactionHistoryQuery
import app.banking.BillType as BillTypeEnum
import app.money2.Currency2
import apollo.errors.asFlow
import apollo.errors.await
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.TimeZone
import ledger.model.LedgerNumber

/**
 * Implementation of [BillingApi] backed by an Apollo client.
 */
class ApolloBillingService(
    private val authenticatedClient: ApolloClient,
) : BillingApi {

    /**
     * Fetches pending payments from the network only and discards the result; what matters is the
     * cache write that listPaymentMethods watches for the same account number.
     */
    override suspend fun syncAccount(accountNumber: String) {
        authenticatedClient.query(GetPendingPaymentsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Reads billing details from cache only and does not watch, so it reflects what refreshLedgers
     * last stored; dataAssertNoErrors makes a response with errors or no data fail the flow.
     */
    override fun getAccountStatus(accountNumber: String): Flow<BillingAddress> = authenticatedClient
        .query(GetAccountBillingDetailsQuery(accountNumber))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .toFlow()
        .map { response: ApolloResponse<GetAccountBillingDetailsQuery.Data> ->
            getContactDetails(response.dataAssertNoErrors)
        }

    /**
     * first sets the page size and cursor the position, with null meaning the start; mapNotNull
     * skips responses for which getPeriodResponse yields null.
     */
    override suspend fun statementsForLedger(
        account: String,
        timeZone: TimeZone,
        ledgerNumber: LedgerNumber,
        first: Int,
        cursor: String?,
    ): Flow<BillingHistory> = authenticatedClient
        .query(GetLedgerStatementsQuery(account, ledgerNumber.value, first, cursor))
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .asFlow()
        .mapNotNull { response ->
            getPeriodResponse(response, timeZone)
        }

    /**
     * Asks the network for a single invoice (first is 1, no cursor); the result comes from
     * getLatestLedgerResponse and can be null.
     */
    override suspend fun getLedgerSummary(
        account: String,
        ledgerNumber: LedgerNumber,
        timeZone: TimeZone,
    ): Bill? = authenticatedClient
        .query(
            GetLedgerInvoicesQuery(account, ledgerNumber.value, 1, null)
        )
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { response: GetLedgerInvoicesQuery.Data ->
            getLatestLedgerResponse(response, ledgerNumber.value, timeZone)
        }

    /**
     * Unlike the other paged lists, this one takes no page size, only a cursor, and it drops null
     * mappings.
     */
    override suspend fun listPaymentHistory(
        account: String,
        cursor: String?,
    ): Flow<BillingHistory> = authenticatedClient
        .query(GetLegacyBillingHistoryQuery(account, cursor))
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .asFlow()
        .mapNotNull { response: GetLegacyBillingHistoryQuery.Data ->
            getCardResponse(response)
        }

    /**
     * The query takes only the account and cursor, so the caller's currency is applied while
     * mapping each response.
     */
    override suspend fun listAdjustments(
        account: String,
        cursor: String?,
        currency: Currency2
    ): Flow<TransactionHistory> = authenticatedClient
        .query(GetTransactionHistoryQuery(account, cursor))
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .asFlow()
        .map { response: GetTransactionHistoryQuery.Data ->
            getTransactionResponse(response, currency)
        }

    /**
     * Uses the same query as getAccountBalance, but paged and read cache-then-network; every
     * response is mapped and none is dropped.
     */
    override suspend fun billsForAccount(
        account: String,
        first: Int,
        cursor: String?,
    ): Flow<BillingHistory> =
        authenticatedClient
            .query(GetBillingHistoryQuery(account, first, cursor))
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .asFlow()
            .map { response: GetBillingHistoryQuery.Data ->
                getBillResponse(response)
            }

    /**
     * Shares GetLedgerInvoicesQuery with getLedgerSummary but lets the caller choose the page
     * size; responses that map to null are skipped.
     */
    override suspend fun invoicesForLedger(
        account: String,
        timeZone: TimeZone,
        ledgerNumber: LedgerNumber,
        first: Int,
        cursor: String?,
    ): Flow<BillingHistory> = authenticatedClient
        .query(GetLedgerInvoicesQuery(account, ledgerNumber.value, first, cursor))
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .asFlow()
        .mapNotNull { response ->
            getLedgerResponse(response, timeZone)
        }

    /**
     * Balance-history pages take only a cursor; getTransactionResult applies the currency to each
     * response.
     */
    override suspend fun listLedgerCharges(
        account: String,
        ledgerNumber: LedgerNumber,
        cursor: String?,
        currency: Currency2
    ): Flow<TransactionHistory> = authenticatedClient
        .query(
            GetLedgerBalanceHistoryQuery(account, ledgerNumber.value, cursor)
        )
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .asFlow()
        .map { response: GetLedgerBalanceHistoryQuery.Data ->
            getTransactionResult(response, currency)
        }

    /**
     * first = 1 with no cursor requests a single entry from the network; getFirstBill's result can
     * be null.
     */
    override suspend fun getAccountBalance(account: String): Bill? = authenticatedClient
        .query(GetBillingHistoryQuery(account, first = 1, cursor = null))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let(::getFirstBill)

    /**
     * billType reaches the generated enum through its string value; the URL comes from
     * getFirstValue and can be null.
     */
    override suspend fun getBillDownloadUrl(account: String, billId: String, billType: BillType): String? = authenticatedClient
        .query(GetBillQuery(account, billId, BillTypeEnum.safeValueOf(billType.value)))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let(::getFirstValue)

    /**
     * watch keeps the flow open and re-emits when the cached pending-payments entry changes, for
     * example after syncAccount stores a new network result.
     */
    override fun listPaymentMethods(accountNumber: String, currency: Currency2): Flow<List<BalancePayment>> = authenticatedClient
        .query(GetPendingPaymentsQuery(accountNumber))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response: ApolloResponse<GetPendingPaymentsQuery.PendingPaymentsData> ->
            getBalanceList(response.dataAssertNoErrors, currency)
        }

    /**
     * Fetches billing details from the network only to update the cache that getAccountStatus
     * reads; the returned data is unused.
     */
    override suspend fun refreshLedgers(accountNumber: String) {
        authenticatedClient.query(GetAccountBillingDetailsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Asks the network for one statement; getLatestPeriodResponse receives the ledger number to
     * pick the result, which can be null.
     */
    override suspend fun getLedgerBalance(
        account: String,
        ledgerNumber: LedgerNumber,
        timeZone: TimeZone
    ): Bill? = authenticatedClient
        .query(GetLedgerStatementsQuery(account, ledgerNumber.value, first = 1, cursor = null))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { response: GetLedgerStatementsQuery.Data ->
            getLatestPeriodResponse(response, ledgerNumber.value, timeZone)
        }

}
