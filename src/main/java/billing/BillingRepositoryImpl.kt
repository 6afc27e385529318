/*
 * Keeps one observable billing history built from paged fetches, and resolves bill download URLs
 * through the BillingApi. Each fetch method collects a service flow inside coroutineScope and
 * passes every emitted page to updateBills, which merges it into the shared MutableStateFlow that
 * observeAccounts exposes. A null cursor clears that state first, so a new history starts empty,
 * while a non-null cursor extends it. The latest-bill lookups fetch a summary or balance and, when
 * one exists, pass its id and bill type to fetchBillUrl.
 */
package billing

import app.dalvetia.LordeRioInfo
import kotlinx.datetime.TimeZone
import java.util.Comparator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ledger.model.LedgerNumber

class BillingRepositoryImpl(private val coreBillingService: BillingApi) :
    BillingRepository {

    private val billHistory = MutableStateFlow<BillingHistory?>(null)
    override fun observeAccounts(): Flow<BillingHistory?> = billHistory.asStateFlow()

    override suspend fun refreshAccount(accountNumber: String) {
        coreBillingService.refreshLedgers(accountNumber)
    }

    /**
     * Orders bills ascending by fromDate. sortedWith is stable, so bills with equal dates keep
     * their merged order, with held bills before newly fetched ones.
     */
    class InvoiceComparator : Comparator<Bill> {
        override fun compare(o1: Bill, o2: Bill): Int =
            compareValues(o1.fromDate, o2.fromDate)
    }

    override suspend fun fetchPreKrakenBillingHistory(accountNumber: String, kraken: LordeRioInfo) =
        coroutineScope {
            // launchIn starts collection as a child of coroutineScope, so this call suspends until
            // the service flow completes. The trailing let discards the Job so the function
            // returns Unit. Unlike the other fetches, this one never clears the held history.
            flow { emitAll(coreBillingService.listPaymentHistory(accountNumber, null)) }
                .onEach { updateBills(it) }
                .launchIn(this)
                .let { }
        }

    override suspend fun fetchInvoiceHistory(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String?
    ) = coroutineScope {
        // A null cursor starts the history from scratch
        if (cursor == null) billHistory.value = null
        flow { emitAll(coreBillingService.invoicesForLedger(accountNumber, kraken.status, ledgerNumber, cursor = cursor)) }
            .onEach { updateBills(it) }
            .launchIn(this)
            .let { }
    }

    override suspend fun fetchStatementHistory(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledgerNumber: LedgerNumber,
        cursor: String?
    ) = coroutineScope {
        // Setting null before collecting means the first page's updateBills finds no held bills,
        // so it replaces the history instead of extending it.
        if (cursor == null) billHistory.value = null
        flow { emitAll(coreBillingService.statementsForLedger(accountNumber, kraken.status, ledgerNumber, cursor = cursor)) }
            .onEach { updateBills(it) }
            .launchIn(this)
            .let { }
    }

    override suspend fun fetchBillingHistory(accountNumber: String, kraken: LordeRioInfo, cursor: String?) = coroutineScope {
        if (cursor == null) billHistory.value = null
        flow { emitAll(coreBillingService.billsForAccount(accountNumber, cursor = cursor)) }
            .onEach { updateBills(it) }
            .launchIn(this)
            .let { }
    }

    override suspend fun getLatestInvoiceUrl(
        accountNumber: String,
        serverTimeZone: TimeZone,
        ledgerNumber: LedgerNumber
    ): String? = coreBillingService.getLedgerSummary(accountNumber, ledgerNumber, serverTimeZone)?.let {
        // When the summary is null, no URL request is made and the result is null.
        fetchBillUrl(accountNumber, it.id, it.billType)
    }

    override suspend fun getLatestStatementUrl(
        accountNumber: String,
        serverTimeZone: TimeZone,
        ledgerNumber: LedgerNumber
    ): String? = coreBillingService.getLedgerBalance(accountNumber, ledgerNumber, serverTimeZone)?.let {
        fetchBillUrl(accountNumber, it.id, it.billType)
    }

    override suspend fun getLatestBillUrl(accountNumber: String): String? = coreBillingService.getAccountBalance(accountNumber)?.let {
        fetchBillUrl(accountNumber, it.id, it.billType)
    }

    override fun observeAccount(accountNumber: String): Flow<BillingAddress?> = coreBillingService.getAccountStatus(accountNumber)

    override suspend fun fetchBillUrl(accountNumber: String, billId: String, billType: BillType): String? =
        coreBillingService.getBillDownloadUrl(accountNumber, billId, billType)

    // Appends a fetched page to the bills already held, kept sorted by date
    private fun updateBills(data: BillingHistory) {
        // update re-runs the lambda if another page lands at the same time. For example, held
        // bills from March and January plus a page with February give January, February, March,
        // wrapped in the new page's BillingHistory.
        billHistory.update { old ->
            (old?.billContainer?.bills.orEmpty() + data.billContainer.bills).sortedWith(
                InvoiceComparator()
            ).let {
                data.copy(data.billContainer.copy(bills = it))
            }
        }
    }
}
