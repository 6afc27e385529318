package billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

data class BillingInput(
    val ledgerNumber: String,
    val paymentResult: PaymentResult?,
    val showRetry: Boolean,
)

/**
 * This is a snapshot of the five billing sources. A value only exists after each source has
 * emitted once.
 */
private data class BillingData(
    val balanceBreakdown: BalanceBreakdown?,
    val billingHistory: BillingHistory,
    val transactionHistory: Transaction,
    val pendingPayments: List<PendingPayment>,
    val schedule: PaymentScheduleState?,
)

private fun pendingPayments(
    transactionRepository: TransactionRepository,
    accountNumber: String,
    showPendingTab: Boolean,
): Flow<List<PendingPayment>> {
    /**
     * The repository flow is only collected when the tab is enabled. If the tab is disabled, this
     * flow completes immediately without emitting.
     */
    return flow {
        if (showPendingTab) {
            emitAll(transactionRepository.observePendingPayments(accountNumber))
        }
    }.onEmpty {
        emit(emptyList())
    }
}

private fun billingData(
    ledger: Ledger,
    billingRepository: BillingRepository,
    transactionRepository: TransactionRepository,
    moneyFormatter: MoneyFormatter,
    paymentSchedule: CampaignStatusUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    uiConfiguration: BillingUiConfiguration,
    account: Account,
    meterStatus: PropertyMeterType,
): Flow<BillingData?> {
    return when (meterStatus) {
        PropertyMeterType.HasOnlyPrepayMeters -> {
            // Null here is also the initial value passed to collectAsState in ledgerLoaded.
            // Because of that, a prepay-only property produces BillingViewState.Loading there.
            flowOf(null)
        }

        else -> {
            // combine emits nothing until every one of these five flows has emitted at least once,
            // and after that it emits again whenever any of them changes. That is why each source
            // below falls back to a default value when it completes without emitting.
            combine(
                currentBalanceUseCase.observeBalance(account).onEmpty { emit(null) },
                billingHistory(
                    billingRepository,
                    ledger.billingDocumentType != BillingDocumentType.None,
                ),
                transactionHistory(
                    transactionRepository,
                    uiConfiguration.showTransactionsTab,
                ),
                pendingPayments(
                    transactionRepository,
                    account.number,
                    uiConfiguration.showTransactionsTab,
                ),
                paymentSchedule(
                    paymentSchedule,
                    account.number,
                    ledger.number,
                    uiConfiguration.showCalculationsToggle && ledger.acceptsPayments,
                )
            ) { breakdown, history, transactions, pending, scheduledPayment ->
                BillingData(
                    balanceBreakdown = breakdown,
                    billingHistory = history,
                    transactionHistory = transactions,
                    pendingPayments = pending,
                    schedule = scheduledPayment?.toUiState(moneyFormatter)
                )
            }
        }
    }
}

private fun transactionHistory(
    transactionRepository: TransactionRepository,
    showTransactionsTab: Boolean
): Flow<Transaction> = flow {
    if (showTransactionsTab) {
        emitAll(transactionRepository.observeTransactionHistory())
    }
}.onEmpty {
    emit(Transaction.EMPTY)
}

private fun paymentSchedule(
    paymentSchedule: CampaignStatusUseCase,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    showPaymentSchedule: Boolean,
): Flow<PaymentSchedule?> {
    return if (!showPaymentSchedule) {
        flowOf(null)
    } else {
        // The use case is called lazily, once per collection. The flow emits a single value and
        // completes, and combine keeps that last value.
        flow { emit(paymentSchedule(accountNumber, ledgerNumber)) }
            .map { it.getOrThrow() }
    }
}

private fun billingHistory(
    billingRepository: BillingRepository,
    hasBillingPdf: Boolean
): Flow<BillingHistory> {
    // This follows the same pattern as transactionHistory. History is only observed when the
    // ledger has a billing document type other than None.
    return flow {
        if (hasBillingPdf) {
            emitAll(billingRepository.observeAccounts())
        }
    }.onEmpty { emit(BillingHistory.EMPTY) }
}

@Composable
private fun ledgerLoaded(
    ledger: Ledger,
    meterStatus: PropertyMeterType,
    appConfiguration: AppConfiguration,
    input: Flow<BillingInput>,
    contextSwitchUseCase: ContextSwitchUseCase,
    repository: BillingRepository,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    billingNavigator: BillingNavigator,
    vm: BillingAnalytics,
    callbacks: BillingCallbacks,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    paymentSchedule: CampaignStatusUseCase,
    canRequestRefundRepository: CanRequestRefundRepository,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    balanceRepository: CurrentBalanceUseCase,
    prepayRepository: PrepayRepository,
    paymentEligibilityChecker: PaymentEligibilityChecker,
    ledgerRepository: LedgerRepository,
    dorroNixViewModelFactory: DorroNixViewModel.ViewModelFactory,
    analyticsProvider: AnalyticsProvider,
    additionalSummaryLinks: AdditionalSummaryLinks,
    logger: AppLogger,
    krakenSelectionRepository: KrakenSelectionRepository,
    uiConfiguration: AppConfiguration,
): BillingViewState {
    val coroutineScope = rememberCoroutineScope()
    // Remembering the flow keeps the same instance across recompositions, so collection is not
    // restarted each time. A new flow is built only when one of these keys changes.
    val billingDataMaybe = remember(
        ledger,
        repository,
        transactionRepository,
        moneyFormatter,
        paymentSchedule,
        appConfiguration.billing,
        balanceRepository,
        uiConfiguration.account,
        meterStatus,
    ) {
        billingData(
            ledger = ledger,
            billingRepository = repository,
            transactionRepository = transactionRepository,
            moneyFormatter = moneyFormatter,
            paymentSchedule = paymentSchedule,
            currentBalanceUseCase = balanceRepository,
            uiConfiguration = appConfiguration.billing,
            account = uiConfiguration.account,
            meterStatus = meterStatus
        )
    }

    // Null covers both "nothing collected yet" and a null emission from billingData.
    return when (val billingData = billingDataMaybe.collectAsState(null).value) {
        null -> BillingViewState.Loading
        else -> {
            BillingView(
                ledger,
                billingNavigator,
                coroutineScope,
                canRequestRefundUseCase,
                analyticsProvider,
                additionalSummaryLinks,
                vm,
                callbacks,
                featureFlagManager,
                appConfiguration,
                paymentEligibilityChecker,
                ledgerRepository,
                campaignRepository,
                canRequestRefundRepository,
                meterStatus,
                billingData,
                logger,
                input,
                moneyFormatter,
                contextSwitchUseCase,
                krakenSelectionRepository,
                uiConfiguration,
                dorroNixViewModelFactory
            )
        }
    }
}

@Composable
private fun viewState(
    input: Flow<BillingInput>,
    contextSwitchUseCase: ContextSwitchUseCase,
    repository: BillingRepository,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    billingNavigator: BillingNavigator,
    vm: BillingAnalytics,
    callbacks: BillingCallbacks,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    paymentSchedule: CampaignStatusUseCase,
    canRequestRefundRepository: CanRequestRefundRepository,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    balanceRepository: CurrentBalanceUseCase,
    prepayRepository: PrepayRepository,
    paymentEligibilityChecker: PaymentEligibilityChecker,
    ledgerRepository: LedgerRepository,
    dorroNixViewModelFactory: DorroNixViewModel.ViewModelFactory,
    analyticsProvider: AnalyticsProvider,
    additionalSummaryLinks: AdditionalSummaryLinks,
    logger: AppLogger,
    krakenSelectionProvider: KrakenSelectionProvider,
    appConfiguration: AppConfiguration,
): BillingViewState {
    trackAnalytics(analyticsProvider)
    val krakenSelectionRepository = remember(krakenSelectionProvider) {
        krakenSelectionProvider.krakenSelectionRepository
    }
    val uiConfiguration = remember(appConfiguration) { appConfiguration.billing }
    val paymentsConfiguration = remember(appConfiguration) { appConfiguration.payments }
    // The flow is created once per use case instance. collectAsState yields null until the first
    // emission, which keeps the view in Loading.
    val context = remember(contextSwitchUseCase) { contextSwitchUseCase() }.collectAsState(null).value

    // Stays in loading until both the context and the meter status are known
    return context?.let {
        // The meter status flow is rebuilt, and its collection restarted, when the context or any
        // of these dependencies changes.
        val meterStatus = remember(prepayRepository, context, featureFlagManager, logger, paymentsConfiguration) {
            observeMeterStatus(prepayRepository, context, featureFlagManager, paymentsConfiguration, logger)
        }.collectAsState(null).value
        if (meterStatus != null) {
            return accountLoaded(
                context.account,
                meterStatus,
                input,
                repository,
                campaignRepository,
                transactionRepository,
                billingNavigator,
                vm,
                callbacks,
                moneyFormatter,
                featureFlagManager,
                paymentSchedule,
                canRequestRefundRepository,
                canRequestRefundUseCase,
                balanceRepository,
                prepayRepository,
                paymentEligibilityChecker,
                ledgerRepository,
                dorroNixViewModelFactory,
                analyticsProvider,
                additionalSummaryLinks,
                logger,
                krakenSelectionRepository,
                uiConfiguration,
                paymentsConfiguration,
            )
        } else {
            BillingViewState.Loading
        }
    } ?: BillingViewState.Loading
}

@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    // Keyed on the provider, the event is sent once when this enters composition and again only if
    // a different provider is passed. Plain recompositions do not resend it.
    LaunchedEffect(analyticsProvider) {
        analyticsProvider.trackEvent(BillingEvent.SetInstrumentation)
    }
}

private suspend fun fetchMeterStatus(
    prepayRepository: PrepayRepository,
    logger: AppLogger,
    propertyId: String
) {
    // Only DomainException is caught and reported. Any other exception propagates to the caller.
    try {
        prepayRepository.refreshPrepayMeters(propertyId)
    } catch (e: DomainException) {
        reportError(logger, e)
    }
}

private suspend fun fetchCampaigns(
    campaignRepository: CampaignsRepository,
    logger: AppLogger
) {
    // Only DomainException is caught and reported. Other exceptions propagate to the caller.
    try {
        campaignRepository.refreshCampaigns()
    } catch (e: DomainException) {
        reportError(logger, e)
    }
}
