package billing

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.money2.Currency2
import app.refund.CanRequestRefundRepository
import app.ui.config.BillingUiConfiguration
import campaign2.CampaignsRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import ledger.model.BillingDocumentType
import ledger.model.Ledger

@Composable
private fun listenForLoadMoreEvents(
    flow: Flow<BillingAction>,
    account: Account,
    ledger: Ledger,
    navigator: PaymentScheduleFetcher,
    analytics: BillingAnalytics,
    logger: AppLogger,
    onError: (DomainException) -> Unit,
) {
    // The effect restarts only when the flow instance changes. A new account or ledger with the
    // same flow keeps the collector built with the earlier values.
    LaunchedEffect(flow) {
        flow.collect(
            LoadMoreEventCollector(
                analytics = analytics,
                logger = logger,
                account = account,
                ledger = ledger,
                onError = onError,
                navigator = navigator,
            ),
        )
    }
}

private suspend fun loadBillingHistory(
    fetchBillingHistory: PaymentScheduleFetcher,
    ledger: Ledger,
    logger: AppLogger,
    account: Account,
    cursor: String? = null,
): DomainException? {
    // Returns null on success and the caught exception on failure, so the caller can keep it as
    // state. Exceptions other than DomainException are not caught here and propagate.
    return try {
        fetchBillingHistory.fetch(cursor, account, ledger)
        null
    } catch (ex: DomainException) {
        logger.logInfo("Failed to get billing history: ${ex.message}")
        reportError(logger, ex)
        ex
    }
}

private suspend fun loadData(
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    paymentScheduleFetcher: PaymentScheduleFetcher,
    analytics: BillingAnalytics,
    callbacks: BillingCallbacks,
    refundRepository: CanRequestRefundRepository,
    prepayRepository: PrepayRepository,
    ledger: Ledger,
    logger: AppLogger,
    uiConfig: BillingUiConfiguration,
    account: Account,
    currency: Currency2,
    showFees: Boolean,
    showSummary: Boolean,
    showRefunds: Boolean,
): DomainException? {
    // Error slot shared by the loaders running in parallel below
    val error = mutableStateOf<DomainException?>(null)
    // coroutineScope returns only after every launched loader finishes. An exception other than
    // DomainException from any loader cancels the others and is rethrown from loadData.
    coroutineScope {
        val jobs = mutableListOf<Deferred<Any>>()
        // With no billing document type, history is never fetched and the error slot stays null
        // unless something else sets it.
        if (ledger.billingDocumentType != BillingDocumentType.None) {
            jobs +=
                async {
                    // Only the billing history job writes the error slot, so the returned value
                    // reports that loader alone.
                    error.value =
                        loadBillingHistory(
                            fetchBillingHistory = paymentScheduleFetcher,
                            cursor = null,
                            ledger = ledger,
                            account = account,
                            logger = logger,
                        )
                }
        }
        // Schedules load only when the config enables them and the ledger accepts payments.
        if (uiConfig.showPaymentSchedules &&
            ledger.acceptsPayments
        ) {
            jobs +=
                async {
                    loadPaymentSchedules(
                        fetchPaymentSchedules = callbacks,
                        accountNumber = account.accountNumber,
                        logger = logger,
                    )
                }
        }
        // The transactions tab needs two loaders: ledger data and pending payments.
        if (uiConfig.showTransactionsTab) {
            jobs +=
                async {
                    loadLedgerData(
                        account = account,
                        ledger = ledger,
                        analytics = analytics,
                        logger = logger,
                    )
                }
            jobs +=
                async {
                    loadPendingPayments(
                        transactionRepository = transactionRepository,
                        accountNumber = account.accountNumber,
                        logger = logger,
                    )
                }
        }
        if (showFees) {
            jobs +=
                async {
                    loadFees(
                        refundRepository = refundRepository,
                        logger = logger,
                        account = account,
                        currency = currency,
                    )
                }
        }
        if (showSummary) {
            jobs +=
                async {
                    loadSummary(
                        account = account,
                        prepayRepository = prepayRepository,
                        logger = logger,
                    )
                }
        }
        if (showRefunds) {
            jobs +=
                async {
                    loadRefunds(
                        campaignRepository = campaignRepository,
                        logger = logger,
                    )
                }
        }
        jobs.awaitAll()
    }
    return error.value
}

private suspend fun loadPaymentSchedules(
    fetchPaymentSchedules: BillingCallbacks,
    logger: AppLogger,
    accountNumber: String,
) {
    // Failures are logged and reported but not returned, so they never reach the error that
    // loadData returns.
    try {
        fetchPaymentSchedules.fetchPaymentSchedule(
            accountNumber = accountNumber,
        )
    } catch (ex: DomainException) {
        reportError(logger, ex)
    }
}

private suspend fun loadPendingPayments(
    transactionRepository: TransactionRepository,
    logger: AppLogger,
    accountNumber: String,
) {
    // As with payment schedules, a DomainException here is reported and swallowed.
    try {
        transactionRepository.refreshAccount(
            accountNumber = accountNumber,
        )
    } catch (ex: DomainException) {
        reportError(logger, ex)
    }
}
