/*
 * Builds the billing screen's state in Compose, from the public billingState down to
 * BillingState.Loaded. viewState waits for the account context and the property's meter type,
 * accountLoaded picks a ledger, and ledgerLoaded assembles the sections from many remembered flows
 * and effects. Most screen state lives in remembered MutableState values that LaunchedEffects
 * update by collecting the action flow, so one stream of user actions drives tabs, payment mode,
 * dialogs, navigation, bill loading and refresh. Repository data reaches the screen through
 * combined flows, while loadData refreshes those repositories in parallel and hands back only the
 * billing history failure. The result stays BillingState.Loading until the context, the meter type
 * and a selected ledger are all known.
 */
package billing

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.dorronix.DorroNixViewModel
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import featureflag.LocalLedgerSelectionEnabledFlag
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.meters.PrepayRepository.PropertyMeterType
import app.money.MoneyFormatter
import app.mvi.getLocalPlatformLifecycle
import app.mvi.repeat
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import app.ui.config.BillingUiConfiguration
import campaign2.CampaignsRepository
import kotlinx.coroutines.flow.Flow
import kraken.dashboard.config.PaymentsConfiguration
import ledger.model.BillingDocumentType
import ledger.model.Ledger
import mobile.kraken.balanceselector.uimodel.BalanceSelectorViewState
import payment.usecase.CampaignStatusUseCase
import payment.usecase.PaymentEligibilityChecker
import flags.FeatureFlagManager2
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import account.contextswitch.ContextResult
import app.meters.PrepayPayment
import app.money2.usecase.CurrentBalanceUseCase
import billing.data.BillingRepository
import billing.mapper.toBalanceSection
import billing.mapper.toBillsSection
import billing.mapper.toPaymentsSection
import featureflag.AccessibleStatementOptionEnabledFlag
import kotlinx.coroutines.flow.onStart
import app.featureflags.FeatureFlagManager
import app.ledger.LedgerState
import featureflag.ShowSmartPrepayFlag
import repository.LedgerRepository
import app.money2.Currency2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.getValue
import app.ledger.LedgerAction
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule
import kotlinx.coroutines.flow.mapNotNull
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.energy3.LinkResult
import account.contextswitch.ContextSwitchUseCase
import app.kraken.selection.KrakenSelectionRepository
import config.AppConfiguration
import featureflag.RefundNotAvailableScreenFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import billing.PayAsYouGoBilling.PayAsYouGoHistory

// Selects the ledger (from the balance selector or the repository) and builds the billing state once it is known.
@Composable
fun accountLoaded(
    account: Account,
    prepayMeterStatus: PropertyMeterType,
    events: Flow<BillingAction>,
    billingRepository: BillingRepository,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    fetchBillingHistory: BillingNavigator,
    fetchTransactionHistory: BillingAnalytics,
    fetchPaymentSchedules: BillingCallbacks,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    paymentSchedule: CampaignStatusUseCase,
    requestRefundRepository: CanRequestRefundRepository,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    prepayRepository: PrepayRepository,
    makeOneOffPaymentEnabled: PaymentEligibilityChecker,
    ledgerRepository: LedgerRepository,
    dorroNixViewModelFactory: DorroNixViewModel.ViewModelFactory,
    analyticsProvider: AnalyticsProvider,
    additionalSummaryLinksUseCase: AdditionalSummaryLinks,
    logger: AppLogger,
    kraken: LordeRioInfo,
    uiConfiguration: BillingUiConfiguration,
    paymentsConfiguration: PaymentsConfiguration,
): BillingState {
    // Read on each composition. With the flag off no ledger selector state is produced,
    // ledgerViewState holds null, and the ledger choice below falls to the repository.
    val isLedgerSelectionEnabled = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)

    val ledgerViewState = if (isLedgerSelectionEnabled) {
        produceLedgerSelectorViewState(
            actions = events,
            viewModelFactory = dorroNixViewModelFactory,
        )
    } else {
        // This holder is never written; its only job is to make ledgerViewState.value read as null
        // so the repository branch below is taken.
        mutableStateOf(null)
    }

    // ledgerViewState.value is null only when ledger selection is off; then the repository's
    // selected ledger is collected, starting from null until its first value. With the selector
    // on, only LedgerState.Loaded yields a ledger, and any other selector state leaves it null.
    val ledger = if (ledgerViewState.value == null) {
        // The flow is recreated when ledgerRepository or account.number changes.
        remember(ledgerRepository, account.number) {
            ledgerRepository.getSelectedLedger(account.number)
        }.collectAsState(null)
    } else {
        (ledgerViewState.value as? LedgerState.Loaded)?.let { mutableStateOf(it.selectedLedger) } ?: mutableStateOf(null)
    }

    val selectedLedger = ledger.value
    // Example: flag on and the selector still loading gives a null selectedLedger, so the screen
    // stays in BillingState.Loading; once Loaded arrives, the next composition moves on to
    // ledgerLoaded with that ledger.
    return if (selectedLedger == null) {
        BillingState.Loading
    } else {
        // ledgerState is passed through unchanged so the loaded state can carry the selector's
        // view state next to the billing sections; it is null when selection is off.
        ledgerLoaded(
            account = account,
            prepayMeterStatus = prepayMeterStatus,
            events = events,
            billingRepository = billingRepository,
            campaignRepository = campaignRepository,
            transactionRepository = transactionRepository,
            fetchBillingHistory = fetchBillingHistory,
            fetchTransactionHistory = fetchTransactionHistory,
            fetchPaymentSchedules = fetchPaymentSchedules,
            moneyFormatter = moneyFormatter,
            featureFlagManager = featureFlagManager,
            paymentSchedule = paymentSchedule,
            requestRefundRepository = requestRefundRepository,
            canRequestRefundUseCase = canRequestRefundUseCase,
            currentBalanceUseCase = currentBalanceUseCase,
            prepayRepository = prepayRepository,
            makeOneOffPaymentEnabled = makeOneOffPaymentEnabled,
            ledgerRepository = ledgerRepository,
            ledgerState = ledgerViewState.value,
            analyticsProvider = analyticsProvider,
            additionalSummaryLinksUseCase = additionalSummaryLinksUseCase,
            logger = logger,
            ledger = selectedLedger,
            kraken = kraken,
            uiConfiguration = uiConfiguration,
            paymentsConfiguration = paymentsConfiguration,
        )
    }
}

/**
 * Decides which billing tabs exist for a ledger. A ledger whose document type is None has no
 * bills, so it only ever gets TRANSACTIONS, even when the configuration hides that tab. Otherwise
 * TRANSACTIONS comes first when configured, followed by BILLS. Example: showTransactionsTab false
 * and document type not None gives [BILLS], with BILLS selected.
 */
private fun buildTabs(
    uiConfiguration: BillingUiConfiguration,
    ledger: Ledger,
): BillingOptionState<BillingTab> {
    // Both branches give at least one tab, so tabs.first() below always has an element; toList()
    // turns the mutable list into a read-only one.
    val tabs = if (ledger.billingDocumentType == BillingDocumentType.None) {
        listOf(BillingTab.TRANSACTIONS)
    } else {
        mutableListOf<BillingTab>().apply {
            if (uiConfiguration.showTransactionsTab) {
                add(BillingTab.TRANSACTIONS)
            }
            add(BillingTab.BILLS)
        }
    }.toList()

    // The first tab is the default selection: TRANSACTIONS when present, otherwise BILLS.
    return BillingOptionState(
        selected = tabs.first(),
        items = tabs,
    )
}

/**
 * Maps each payment mode to a fixed string key. The when is used as an expression with no else, so
 * it must cover every BillingInput value; a new mode has to be added here to compile.
 */
private fun accountTypeKey(input: BillingInput): String {
    return when (input) {
        BillingInput.ACCOUNT -> "account"
        BillingInput.PAY_AS_YOU_GO -> "pay_as_you_go"
    }
}

/**
 * Runs TrackAnalyticsAction through the platform lifecycle's repeat helper. The effect is keyed on
 * the lifecycle object, so it restarts only when a different lifecycle is supplied, not on
 * recomposition.
 */
@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = getLocalPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeat(
            TrackAnalyticsAction(
                analytics = analyticsProvider,
            ),
        )
    }
}

/**
 * Owns the bill-viewing state. The state is handed to BillLoadingStateCollector, which updates it
 * from user actions; when it becomes LoadingBill, the first effect fetches the URL and replaces it
 * with ShowingBill, or with null after reporting a PdfError through handleError. Returns null when
 * no bill is involved.
 */
@Composable
private fun billLoadingState(
    events: Flow<BillingAction>,
    account: Account,
    billingRepository: BillingRepository,
    campaignRepository: CampaignsRepository,
    analyticsProvider: AnalyticsProvider,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
    handleError: (PdfError) -> Unit,
): BillViewState? {
    val state: MutableState<BillViewState?> = remember { mutableStateOf(null) }
    // Keyed on a Boolean, so the effect restarts only when the state enters or leaves LoadingBill.
    // Going from one LoadingBill straight to another keeps the same key and does not restart it.
    LaunchedEffect(state.value is BillViewState.LoadingBill) {
        val currentState = state.value
        // A restart caused by leaving LoadingBill does nothing.
        if (currentState !is BillViewState.LoadingBill) return@LaunchedEffect

        // currentState.bill is the (id, type) pair; billUrl splits it into billId and billType for
        // the fetch.
        val loadedUrl = billUrl(
            account = account,
            billingRepository = billingRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
            billId = currentState.bill,
            handleError = handleError,
        )

        // A null URL clears the state to null instead of leaving it in LoadingBill, so
        // selectedBill in ledgerLoaded goes back to null; the error has already gone out through
        // handleError.
        state.value = loadedUrl?.let { BillViewState.ShowingBill(it) }
    }

    // Collection restarts only when a different events flow is passed. The account, the feature
    // flags and the repositories are the ones captured when this collection started.
    LaunchedEffect(events) {
        events.collect(
            BillLoadingStateCollector(
                featureFlagManager = featureFlagManager,
                campaigns = campaignRepository,
                account = account,
                state = state,
            ),
        )
    }

    return state.value
}

/**
 * Fetches the PDF URL for a bill id and type, tracking ViewBill first. Returns the URL, or null
 * after calling handleError: UnavailablePdf when the repository returns a null or empty URL,
 * FailedToLoadPdf when it throws DomainException. Other exception types are not caught here and
 * propagate to the effect in billLoadingState.
 */
private suspend fun billUrl(
    account: Account,
    billingRepository: BillingRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
    billId: Pair<String, BillType>,
    handleError: (PdfError) -> Unit,
): String? {
    return try {
        // Tracked before the fetch, so attempts that later fail are counted as well.
        analyticsProvider.track(AnalyticsEvent.ViewBill)
        val url = billingRepository.fetchBillUrl(
            accountNumber = account.number,
            billId = billId.first,
            billType = billId.second,
        )

        if (url.isNullOrEmpty().not()) {
            url
        } else {
            // Both failure paths log the same message; only the PdfError passed to handleError
            // tells them apart, and the exception is reported only in the catch below.
            logger.logInfo("Could not load the pdf bill")
            handleError(PdfError.UnavailablePdf)
            null
        }
    } catch (e: DomainException) {
        logger.logInfo("Could not load the pdf bill")
        logger.reportError(e)
        handleError(PdfError.FailedToLoadPdf)
        null
    }
}

/** The payment mode the billing screen shows (account or pay as you go). */
typealias BillingInput = AccountType

/**
 * Emits the repository's bills for the account while the transactions tab is shown. When it is
 * hidden, or the repository flow completes without a value, onEmpty supplies a single empty list,
 * so combine in billingData still receives a value.
 */
private fun pendingPayments(
    transactionRepository: TransactionRepository,
    accountNumber: String,
    showPendingTab: Boolean,
): Flow<List<BalancePayment>> {
    return flow {
        if (showPendingTab) {
            emitAll(transactionRepository.observeBills(accountNumber))
        }
    }.onEmpty {
        emit(emptyList())
    }
}

/**
 * Combines balance, billing history, transaction history, pending payments and payment schedule
 * into one BillingData stream. combine emits only after every source has emitted once, so each
 * disabled source is made to emit a default (an empty history, an empty list or a null schedule)
 * instead of staying silent. Prepay-only properties get a single null, which
 * produceAccountViewState shows as the fallback summary with empty lists.
 */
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
    // Only HasOnlyPrepayMeters skips account data; HasCreditAndPrepayMeters and HasCreditOrNone
    // both build the combined stream.
    return when (meterStatus) {
        PropertyMeterType.HasOnlyPrepayMeters -> {
            flowOf(null)
        }

        else -> {
            // Example: a ledger with document type None and showTransactionsTab false yields
            // BillingHistory.empty, TransactionHistory.empty and an empty pending list at once,
            // and the schedule starts with null, so BillingData appears as soon as the balance
            // emits. A balance that completes without a value becomes null through onEmpty.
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
                    uiConfiguration.showPaymentSchedules && ledger.acceptsPayments,
                )
            ) { breakdown, history, transactions, pending, scheduledPayment ->
                BillingData(
                    balance = breakdown,
                    billingHistory = history,
                    transactionHistory = transactions,
                    pendingPayments = pending,
                    paymentDetails = scheduledPayment?.toUiState(moneyFormatter)
                )
            }
        }
    }
}

/**
 * Same default pattern as pendingPayments. Nulls from the repository are dropped, and
 * TransactionHistory.empty is emitted only when nothing non-null came through before completion.
 */
private fun transactionHistory(
    transactionRepository: TransactionRepository,
    showTransactionsTab: Boolean
): Flow<TransactionHistory> = flow {
    if (showTransactionsTab) {
        emitAll(transactionRepository.transactionHistory().filterNotNull())
    }
}.onEmpty {
    emit(TransactionHistory.empty)
}

/**
 * hasBillingPdf comes from the ledger's document type not being None. The history is taken from
 * the repository's observeAccounts stream with nulls dropped, and BillingHistory.empty is emitted
 * when nothing came through.
 */
private fun billingHistory(
    billingRepository: BillingRepository,
    hasBillingPdf: Boolean
): Flow<BillingHistory> {
    return flow {
        if (hasBillingPdf) {
            emitAll(billingRepository.observeAccounts().filterNotNull())
        }
    }.onEmpty { emit(BillingHistory.empty) }
}

/**
 * Resolves what accountLoaded needs: the value from krakenSelectionProvider, the billing UI and
 * payment configuration, the account context and the property's meter type. Each flow is created
 * inside remember so recomposition reuses it, and each is collected from a null start. That keeps
 * the result at Loading until both the context and the meter type have arrived.
 */
@Composable
private fun viewState(
    input: Flow<BillsAction>,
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
    krakenSelectionProvider: KrakenSelectionRepository,
    appConfiguration: AppConfiguration,
): BillingState {
    // Called on every composition, before anything has loaded, so tracking is set up even while
    // the state is still Loading.
    trackAnalytics(analyticsProvider)
    // Read once per krakenSelectionProvider instance. The remembered value is passed down as
    // kraken, whose currency is used for the refund status refresh and as a refresh key.
    val krakenSelectionRepository = remember(krakenSelectionProvider) {
        krakenSelectionProvider.getSelectedKraken()
    }
    val uiConfiguration = remember(appConfiguration) { appConfiguration.billingUi }
    val paymentsConfiguration = remember(appConfiguration) { appConfiguration.payment }
    // contextSwitchUseCase() is invoked once per use case instance. Its flow is collected from
    // null, so the first composition always ends in Loading.
    val context = remember(contextSwitchUseCase) { contextSwitchUseCase() }.collectAsState(null).value

    // Stays in loading until both the context and the meter status are known
    return context?.let {
        // Remembered on the context as well, so switching account context builds a new meter
        // status flow, and its onStart refreshes the meters again.
        val meterStatus = remember(prepayRepository, context, featureFlagManager, logger, paymentsConfiguration) {
            prepayMeterStatus(prepayRepository, context, featureFlagManager, paymentsConfiguration, logger)
        }.collectAsState(null).value
        if (meterStatus != null) {
            // let is inline, so this return leaves viewState directly from inside the lambda and
            // skips the Elvis fallback below.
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
            BillingState.Loading
        }
    } ?: BillingState.Loading
}

/**
 * Refreshes the property's prepay meters. A DomainException is reported and swallowed, so the
 * meter status flow that starts with this call is still collected afterwards.
 */
private suspend fun fetchMeterStatus(
    prepayRepository: PrepayRepository,
    logger: AppLogger,
    propertyId: String
) {
    try {
        prepayRepository.refreshPrepayMeters(propertyId)
    } catch (e: DomainException) {
        reportError(logger, e)
    }
}

/**
 * Refreshes campaigns, reporting and swallowing a DomainException; callers get no failure back.
 */
private suspend fun fetchCampaigns(
    campaignRepository: CampaignsRepository,
    logger: AppLogger
) {
    try {
        campaignRepository.refreshCampaigns()
    } catch (e: DomainException) {
        reportError(logger, e)
    }
}

/**
 * Returns the account's prepay payments only when prepay is enabled and the property has a prepay
 * meter. onStart puts an empty list first, so the screen shows a loaded but empty history straight
 * away. In every other case a single null is emitted, which toPrepayState turns into NoHistory.
 */
private fun prepayHistory(
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
    featureFlagManager: FeatureFlagManager2,
    prepayRepository: PrepayRepository,
    paymentsConfiguration: PaymentsConfiguration,
): Flow<List<PrepayPayment>?> {
    if (isFeatureEnabled(featureFlagManager, paymentsConfiguration) && meterStatus.hasPrepay) {
        return prepayRepository.getPrepayPayments(account.number).onStart {
            emit(emptyList())
        }
    }
    return flowOf(null)
}

private fun prepayMeterStatus(
    prepayRepository: PrepayRepository,
    context: ContextResult,
    featureFlagManager: FeatureFlagManager2,
    paymentsConfiguration: PaymentsConfiguration,
    logger: AppLogger,
): Flow<PrepayRepository.PropertyMeterType> {
    // Both fallbacks emit HasCreditOrNone once and complete, which offers only the ACCOUNT payment
    // mode and never touches the prepay repository.
    return context.property?.let { property ->
        if (isFeatureEnabled(featureFlagManager, paymentsConfiguration)) {
            // Loading starts as soon as the meter status is collected.
            prepayRepository.getPropertyMeterType(property.id).onStart {
                fetchMeterStatus(prepayRepository, logger, property.id)
            }
        } else {
            flowOf(PrepayRepository.PropertyMeterType.HasCreditOrNone)
        }
    } ?: flowOf(PrepayRepository.PropertyMeterType.HasCreditOrNone)
}

/**
 * Builds the account billing section from the combined BillingData plus the refund state, summary
 * links and user toggles. While billingData is null (still loading, or a prepay-only property)
 * each section falls back: the summary comes from showBalance alone, the bills from
 * BillingList.empty and the payments from an empty transactions list. isRefreshing goes to every
 * mapper, and selectedBill to the bills section.
 */
@Composable
private fun produceAccountViewState(
    billingHistory: Flow<BillsAction>,
    account: Account,
    ledger: Ledger,
    meterStatus: PrepayRepository.PropertyMeterType,
    billingService: BillingRepository,
    pendingPaymentsRepository: PendingPaymentsRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    campaignStatusUseCase: CampaignStatusUseCase,
    canRequestRefund: CanRequestRefundUseCase,
    currentBalance: CurrentBalanceUseCase,
    paymentEligibilityChecker: PaymentEligibilityChecker,
    analytics: AnalyticsProvider,
    summaryLinkProvider: AdditionalSummaryLinks,
    campaignStatus: LordeRioInfo,
    uiConfiguration: BillingUiConfiguration,
    selectedBill: Pair<String, BillType>?,
    isRefreshing: Boolean,
): BillingState.Loaded.AccountBilling {
    val billingData = produceBillingData(
        ledger,
        billingService,
        pendingPaymentsRepository,
        moneyFormatter,
        campaignStatusUseCase,
        currentBalance,
        uiConfiguration,
        account,
        meterStatus,
    )
    val requestRefundState = produceRequestRefundState(
        featureFlagManager,
        canRequestRefund,
        currentBalance,
        analytics,
        account,
        meterStatus,
    )
    val summaryLinks = produceSummaryLink(account.number, summaryLinkProvider)
    // With ledger selection the selected ledger must also allow payments.
    val showMakePayment = if (featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)) {
        // Example: flag on, a ledger that does not accept payments and the button enabled in
        // configuration gives false. With the flag off the ledger is not consulted at all.
        ledger.canMakePayments && uiConfiguration.isMakePaymentEnabled
    } else {
        uiConfiguration.isMakePaymentEnabled
    }
    // produceIsMakeOneOffPaymentEnabled and produceShowHeldStatementDialog are composed only
    // inside this branch, so their remembered state leaves the composition, and starts again from
    // false, whenever billingData is null.
    val balanceSection = if (billingData != null) {
        // A null refund state (not yet emitted) is shown as RefundNone, and missing summary links
        // as an empty map.
        billingData.toBalanceSection(
            uiConfiguration.balanceConfiguration,
            showMakePayment,
            requestRefundState ?: RefundEligibility.RefundNone,
            produceIsMakeOneOffPaymentEnabled(account, ledger, campaignStatus, paymentEligibilityChecker),
            moneyFormatter,
            summaryLinks ?: emptyMap(),
            isRefreshing,
            produceShowHeldStatementDialog(billingHistory),
        )
    } else {
        BillingSummaryViewState.create(uiConfiguration.showBalance)
    }
    // Called outside the data check, so the tab choice survives while billingData is null.
    val billingTypeOptions = produceBillingTypeOptions(ledger, billingHistory, analytics, uiConfiguration)
    // selectedBill?.first is the id of the bill currently in LoadingBill, or null when none is
    // loading.
    val billsSection = billingData?.toBillsSection(selectedBill?.first, isRefreshing)
        ?: BillingList.empty
    // produceShowWorkings and produceShowPendingPayments are likewise composed only while
    // billingData is non-null, so their toggles restart from false after it becomes null.
    val paymentsSection = billingData?.let { data ->
        data.toPaymentsSection(
            campaignStatus,
            produceShowWorkings(billingHistory),
            produceShowPendingPayments(billingHistory),
            moneyFormatter,
            isRefreshing,
        )
    } ?: TransactionsList.empty()
    // showCalculationsToggle comes straight from the UI configuration and does not depend on the
    // loaded data.
    return BillingState.Loaded.AccountBilling(
        balanceSection,
        billingTypeOptions,
        billsSection,
        paymentsSection,
        uiConfiguration.showCalculationsToggle,
    )
}

/**
 * Remembers the combined billing flow against all nine inputs, so a change to any of them builds a
 * new flow. Collection starts from null, so nothing is shown until every combined source has
 * emitted once.
 */
@Composable
private fun produceBillingData(
    ledger: Ledger,
    billingService: BillingRepository,
    pendingPaymentsRepository: PendingPaymentsRepository,
    moneyFormatter: MoneyFormatter,
    campaignStatusUseCase: CampaignStatusUseCase,
    currentBalance: CurrentBalanceUseCase,
    uiConfiguration: BillingUiConfiguration,
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
): BillingData? {
    val billingDataFlow = remember(
        ledger,
        billingService,
        pendingPaymentsRepository,
        moneyFormatter,
        campaignStatusUseCase,
        currentBalance,
        uiConfiguration,
        account,
        meterStatus,
    ) {
        billingData(
            ledger,
            billingService,
            pendingPaymentsRepository,
            moneyFormatter,
            campaignStatusUseCase,
            currentBalance,
            uiConfiguration,
            account,
            meterStatus,
        )
    }
    return billingDataFlow.collectAsState(initial = null).value
}

/**
 * Returns true while a refresh of the billing data runs. The effect is keyed on every input, so
 * the refresh runs on first composition and again whenever any of them changes. A change
 * mid-refresh cancels the running refresh, and the new run sets the flag again. billingMode is
 * used as the refund status currency, and ledgerState only as a key.
 */
@Composable
private fun produceBillingLoadingState(
    account: Account,
    ledger: Ledger,
    billingMode: Currency2,
    ledgerState: LedgerNumber,
    meterStatus: PrepayRepository.PropertyMeterType,
    billingRepository: CampaignsRepository,
    pendingPaymentsRepository: PendingPaymentsRepository,
    fetchBillingHistory: FetchBillingHistory,
    fetchPaymentPlans: FetchPaymentPlans,
    fetchLedgers: FetchLedgers,
    featureFlagManager: FeatureFlagManager2,
    requestRefund: CanRequestRefundRepository,
    prepayRepository: PrepayRepository,
    logger: AppLogger,
    uiConfiguration: BillingUiConfiguration,
    paymentsConfiguration: PaymentsConfiguration,
    onError: (DomainException) -> Unit,
): Boolean {
    val isLoading = remember { mutableStateOf(false) }
    LaunchedEffect(
        billingMode,
        billingRepository,
        pendingPaymentsRepository,
        fetchBillingHistory,
        fetchPaymentPlans,
        fetchLedgers,
        requestRefund,
        prepayRepository,
        ledger,
        logger,
        uiConfiguration,
        account,
        ledgerState,
        meterStatus,
        featureFlagManager,
        paymentsConfiguration,
    ) {
        isLoading.value = true
        // The three trailing flags choose optional loaders. Refund status loads unless the
        // property is prepay-only, prepay history loads when prepay is enabled and a prepay meter
        // exists, and campaigns load when the accessible statement flag is on.
        val error = refreshBilling(
            billingRepository,
            pendingPaymentsRepository,
            fetchBillingHistory,
            fetchPaymentPlans,
            fetchLedgers,
            requestRefund,
            prepayRepository,
            ledger,
            logger,
            uiConfiguration,
            account,
            billingMode,
            supportsRequestRefund(meterStatus),
            isFeatureEnabled(featureFlagManager, paymentsConfiguration) && meterStatus.hasPrepay,
            featureFlagManager.isEnabled(AccessibleStatementOptionEnabledFlag),
        )
        isLoading.value = false
        // Only the billing history failure reaches here; the other loaders report their own
        // errors. onError runs after the flag is cleared.
        if (error != null) {
            onError(error)
        }
    }
    return isLoading.value
}

/**
 * Assembles BillingState.Loaded for one account and ledger. One transient error, pdfError, is
 * written by the refresh, load-more and bill-loading paths and cleared by PdfBillPressed or
 * ErrorMessageDismissed. The bill-loading state feeds both the account section, as the selected
 * bill, and navigation, as an OpenBill target. Several helpers below start their own collection of
 * events.
 */
@Composable
@Suppress("LongMethod")
fun ledgerLoaded(
    account: Account,
    ledger: Ledger,
    prepayMeterStatus: PrepayRepository.PropertyMeterType,
    events: Flow<out BillsAction>,
    billingRepository: BillingRepository,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    fetchBillingHistory: FetchBillingHistory,
    fetchTransactionHistory: FetchTransactionHistory,
    fetchPaymentSchedules: FetchPaymentSchedules,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    paymentSchedule: CampaignStatusUseCase,
    requestRefundRepository: CanRequestRefundRepository,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    prepayRepository: PrepayRepository,
    makeOneOffPaymentEnabled: PaymentEligibilityChecker,
    ledgerRepository: LedgerRepository,
    ledgerState: LedgerState?,
    analyticsProvider: AnalyticsProvider,
    additionalSummaryLinksUseCase: AdditionalSummaryLinks,
    logger: AppLogger,
    kraken: LordeRioInfo,
    uiConfiguration: BillingUiConfiguration,
    paymentsConfiguration: PaymentsConfiguration
): BillingState {
    // Not keyed, so the error outlives a change of account or ledger until an action clears it or
    // another error replaces it.
    val pdfError = remember {
        mutableStateOf<PdfError?>(null)
    }
    // Keyed on everything prepayHistory reads. The payments start as null, which shows NoHistory
    // until the flow emits.
    val payments = remember(
        account,
        prepayMeterStatus,
        featureFlagManager,
        prepayRepository,
        paymentsConfiguration
    ) {
        prepayHistory(
            account,
            prepayMeterStatus,
            featureFlagManager,
            prepayRepository,
            paymentsConfiguration
        )
    }.collectAsState(initial = null)
    // Any failure from the refresh shows as the generic DefaultPdfError, and the exception itself
    // is discarded here. kraken.currency and ledger.number also act as keys that restart the
    // refresh.
    val billingLoading = produceBillingLoadingState(
        account,
        ledger,
        kraken.currency,
        ledger.number,
        prepayMeterStatus,
        campaignRepository,
        transactionRepository,
        fetchBillingHistory,
        fetchTransactionHistory,
        fetchPaymentSchedules,
        featureFlagManager,
        requestRefundRepository,
        prepayRepository,
        logger,
        uiConfiguration,
        paymentsConfiguration,
        onError = { _ ->
            pdfError.value = PdfError.DefaultPdfError
        }
    )
    // Failures while paging through history report the same generic error as the refresh.
    listenForLoadMoreEvents(
        events,
        account,
        ledger,
        fetchBillingHistory,
        fetchTransactionHistory,
        logger,
        onError = { _ ->
            pdfError.value = PdfError.DefaultPdfError
        }
    )
    // handleError stores the specific PdfError from billUrl (UnavailablePdf or FailedToLoadPdf),
    // unlike the generic error used for refresh and paging.
    val billLoadingState = billLoadingState(
        events,
        account,
        billingRepository,
        campaignRepository,
        analyticsProvider,
        featureFlagManager,
        logger,
        handleError = { pdfError.value = it }
    )
    // Keyed on events only. PdfBillPressed clears any shown error as a new bill is requested, and
    // dismissing the error message clears it as well.
    LaunchedEffect(events) {
        events.collect { event ->
            if (event is BillingAction.PdfBillPressed) {
                pdfError.value = null
            }
            // Dismissing the error toast clears the error, as LoadingResetCollector does.
            if (event is BillingAction.ErrorMessageDismissed) {
                pdfError.value = null
            }
        }
    }
    // Only LoadingBill yields a bill id; ShowingBill, ShowingOptionSheet and null all give no
    // selected bill.
    val billingState = (billLoadingState as? BillViewState.LoadingBill)?.bill
    val accountState = produceAccountViewState(
        events,
        account,
        ledger,
        prepayMeterStatus,
        billingRepository,
        transactionRepository,
        moneyFormatter,
        featureFlagManager,
        paymentSchedule,
        canRequestRefundUseCase,
        currentBalanceUseCase,
        makeOneOffPaymentEnabled,
        analyticsProvider,
        additionalSummaryLinksUseCase,
        kraken,
        uiConfiguration,
        selectedBill = billingState,
        isRefreshing = billingLoading
    )
    // isRefreshing reads false when refreshingState holds a failure, through getOrNull.
    // billOptionSheetState is set only while the bill state is ShowingOptionSheet.
    return BillingState.Loaded(
        interactOnWeb = interactOnWebState(
            account,
            ledgerRepository,
            featureFlagManager
        ),
        paymentModeOptions = paymentModeState(events, prepayMeterStatus, analyticsProvider),
        accountBilling = accountState,
        payAsYouGoBilling = toPrepayState(moneyFormatter, payments.value),
        isRefreshing = refreshingState(
            events,
            prepayMeterStatus,
            account,
            ledger,
            kraken.currency,
            campaignRepository,
            transactionRepository,
            fetchBillingHistory,
            fetchTransactionHistory,
            fetchPaymentSchedules,
            featureFlagManager,
            requestRefundRepository,
            prepayRepository,
            logger,
            uiConfiguration,
            paymentsConfiguration
        )
            .getOrNull() ?: false,
        transientError = pdfError.value,
        billOptionSheetState = (billLoadingState as? BillViewState.ShowingOptionSheet)?.state,
        dorroNixViewState = ledgerState,
        navigationState = navigationState(
            events,
            account.number,
            ledger.number,
            billLoadingState,
            analyticsProvider
        )
    )
}

/**
 * Loads the account's prepay history. Returns the DomainException after reporting it, or null on
 * success.
 */
private suspend fun fetchPrepayHistory(
    accountNumber: String,
    prepayRepository: PrepayRepository,
    logger: AppLogger
): DomainException? {
    try {
        prepayRepository.fetchPrepayHistory(accountNumber)
    } catch (e: DomainException) {
        logger.reportError(e)
        return e
    }

    return null
}

/**
 * Builds the option sheet for one bill with two entries: accessible first, then PDF. Only the PDF
 * action carries the bill type alongside the id.
 */
internal fun billActions(billId: String, billType: BillType): BillOptionSheetState {
    return BillOptionSheetState(
        listOf(
            BillOptionSheetState.BillOptionSheetItem.Accessible(
                action =
                BillingAction.AccessibleBillPressed(
                    billId = billId
                )
            ),
            BillOptionSheetState.BillOptionSheetItem.Pdf(
                action = BillingAction.PdfBillPressed(
                    billId = billId,
                    billType = billType
                )
            )
        )
    )
}

/**
 * True for HasCreditAndPrepayMeters and HasCreditOrNone; false only for HasOnlyPrepayMeters.
 */
private fun supportsRequestRefund(
    meterStatus: PrepayRepository.PropertyMeterType
) = meterStatus != PrepayRepository.PropertyMeterType.HasOnlyPrepayMeters

/**
 * Whether the account has several ledgers of the same type, so the user has to pick the right one
 * before interacting on web. Always false when [LocalLedgerSelectionEnabledFlag] is enabled.
 * */
@Composable
private fun interactOnWebState(
    account: Account,
    ledgerRepository: LedgerRepository,
    featureFlagManager: FeatureFlagManager
): Boolean {
    return if (featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)) {
        false
    } else {
        // Collected from false, so the account counts as having no duplicate ledgers until the
        // first list arrives. The flow is rebuilt when the account or the repository changes.
        remember(account, ledgerRepository) {
            ledgerRepository.getLedgers(account.number).map { it.hasDuplicateEntries() }
        }.collectAsState(false).value
    }
}

/**
 * True when any two ledgers share a type. Example: ledgers of types A, A and B group into {A: 2,
 * B: 1}, so the result is true. An empty list gives false.
 */
private fun List<Ledger>.hasDuplicateEntries(): Boolean {
    val groupedLedgers = this.groupBy { it.type }
    return if (groupedLedgers.isEmpty()) {
        false
    } else {
        groupedLedgers.any { it.value.size > 1 }
    }
}

/** Prepay needs both support in the payments configuration and [ShowSmartPrepayFlag] enabled. */
private fun isFeatureEnabled(
    featureFlagManager: FeatureFlagManager2,
    paymentsConfiguration: PaymentsConfiguration
): Boolean {
    // && short-circuits, so ShowSmartPrepayFlag is not read when the configuration has no prepay
    // support.
    return paymentsConfiguration.supportsPrepay && featureFlagManager.isEnabled(ShowSmartPrepayFlag)
}

/**
 * Passes every action to a LoadMoreEventCollector bound to this account and ledger, together with
 * the fetchers it needs. onError goes to the collector as well, and ledgerLoaded maps it to the
 * generic error.
 */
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
    // The effect restarts when the flow, account or ledger changes, so the collector is built
    // with the current values.
    LaunchedEffect(flow, account, ledger) {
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

/**
 * Fetches one page of billing history after cursor; loadData passes null. On DomainException it
 * logs the message, reports the error and returns it so the caller can show it. Returns null on
 * success.
 */
private suspend fun loadBillingHistory(
    fetchBillingHistory: PaymentScheduleFetcher,
    ledger: Ledger,
    logger: AppLogger,
    account: Account,
    cursor: String? = null,
): DomainException? {
    return try {
        fetchBillingHistory.fetch(cursor, account, ledger)
        null
    } catch (ex: DomainException) {
        logger.logInfo("Failed to get billing history: ${ex.message}")
        reportError(logger, ex)
        ex
    }
}

/**
 * Refreshes every enabled part of the billing data in parallel inside one coroutineScope, which
 * returns only after all started loaders finish. Billing history runs when the ledger has
 * documents, and payment schedules when they are shown and the ledger accepts payments.
 * Transactions and pending payments run when the transactions tab is shown. The three flags add
 * refund status, prepay history and campaigns. Example: document type None, schedules hidden,
 * transactions tab on and all flags off starts exactly two jobs.
 */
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
    // Each loader catches DomainException itself. Any other exception fails the scope, which
    // cancels the remaining jobs and rethrows it to the caller.
    coroutineScope {
        val jobs = mutableListOf<Deferred<Any>>()
        if (ledger.billingDocumentType != BillingDocumentType.None) {
            jobs +=
                async {
                    // This job is the only one that writes the error slot, so the value returned
                    // is the billing history's failure, or null.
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
        // awaitAll on an empty list returns at once, so a setup that enables no loader finishes
        // immediately with a null error.
        jobs.awaitAll()
    }
    return error.value
}

/**
 * Refreshes the payment schedule for the account. A failure is reported and not returned, so it is
 * not shown as a screen error.
 */
private suspend fun loadPaymentSchedules(
    fetchPaymentSchedules: BillingCallbacks,
    logger: AppLogger,
    accountNumber: String,
) {
    try {
        fetchPaymentSchedules.fetchPaymentSchedule(
            accountNumber = accountNumber,
        )
    } catch (ex: DomainException) {
        reportError(logger, ex)
    }
}

/**
 * Refreshes the account in the transaction repository, the same repository pendingPayments
 * observes. Failures are reported only.
 */
private suspend fun loadPendingPayments(
    transactionRepository: TransactionRepository,
    logger: AppLogger,
    accountNumber: String,
) {
    try {
        transactionRepository.refreshAccount(
            accountNumber = accountNumber,
        )
    } catch (ex: DomainException) {
        reportError(logger, ex)
    }
}

/**
 * Refreshes the refund status for the account in the given currency. Failures are reported only.
 */
private suspend fun loadRequestRefundStatus(
    requestRefundRepository: CanRequestRefundRepository,
    logger: AppLogger,
    accountNumber: String,
    currency: Currency2,
) {
    try {
        requestRefundRepository.refreshStatus(accountNumber, currency)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

// Returns the failure, or null when the history was fetched.
private suspend fun loadTransactionHistory(
    fetchTransactionHistory: FetchTransactionHistory,
    logger: AppLogger,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    cursor: String? = null,
): DomainException? = try {
    fetchTransactionHistory.fetchTransactions(accountNumber, cursor, ledgerNumber)
    null
} catch (e: DomainException) {
    // log is the private alias for logInfo defined below.
    logger.log("Failed to get transactions: ${e.message}")
    logger.reportError(e)
    e
}

/**
 * Unwraps LedgerSelector actions into the LedgerAction they carry and drops every other action.
 * Remembered per actionFlow, so recomposition keeps one mapped stream.
 */
@Composable
private fun mapToLedgerSelectorAction(actionFlow: Flow<BillingAction>): Flow<LedgerAction> =
    remember(actionFlow) {
        actionFlow.mapNotNull { action ->
            when (action) {
                is BillingAction.LedgerSelector -> action.action
                else -> null
            }
        }
    }

/**
 * Holds the screen's navigation target, starting at Root. While the bill state is ShowingBill,
 * composition sets OpenBill with its URL, and ActionFlowCollector writes the same state from
 * actions for this account and ledger.
 */
@Composable
private fun navigationState(
    actionFlow: Flow<BillingAction>,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    billState: BillViewState?,
    analytics: AnalyticsProvider,
): PaymentNavigation {
    val paymentNavigation = remember { mutableStateOf<PaymentNavigation>(PaymentNavigation.Root) }
    // Assigned during composition on each pass while ShowingBill lasts; every other target comes
    // only from the collector.
    if (billState is BillViewState.ShowingBill) {
        paymentNavigation.value = PaymentNavigation.OpenBill(billState.url)
    }

    // Keyed on actionFlow, the account and the ledger, so the collector restarts with the current
    // accountNumber and ledgerNumber.
    LaunchedEffect(actionFlow, ledgerNumber, accountNumber) {
        actionFlow.collect(ActionFlowCollector(paymentNavigation, ledgerNumber, analytics, accountNumber))
    }
    // The delegated read observes the state, so a change written by the collector recomposes the
    // caller.
    val navigation by paymentNavigation
    return navigation
}

/**
 * Sends RefundNotAvailable to analytics and ignores every other refund state. refundStatus calls
 * it through logBillingState for each state coming from its combine.
 */
private fun trackStateAnalytics(analyticsProvider: AnalyticsProvider, state: RefundEligibility) {
    if (state is RefundEligibility.RefundNotAvailable) {
        analyticsProvider.trackEvent(AnalyticsEvent.RefundNotAvailable)
    }
}

/**
 * A null history (prepay off, or no prepay meter) becomes NoHistory. Any list, including the
 * initial empty one, becomes Loaded after mapping.
 */
private fun toPrepayState(
    moneyFormatter: MoneyFormatter,
    prepayHistory: List<PrepayPayment>?,
) = PayAsYouGoBilling(
    history = if (prepayHistory != null) {
        PayAsYouGoHistory.Loaded(
            PrepayHistoryMapper.map(
                input = prepayHistory,
                moneyFormatter = moneyFormatter
            )
        )
    } else {
        PayAsYouGoHistory.NoHistory
    }
)

/**
 * Order matters: paymentModeState takes the first mode as its default, so a property with both
 * meter types opens on ACCOUNT.
 */
private fun getPaymentModesFor(propertyMeterType: PropertyMeterType): List<BillingInput> {
    return when (propertyMeterType) {
        PropertyMeterType.HasCreditAndPrepayMeters -> listOf(BillingInput.ACCOUNT, BillingInput.PAY_AS_YOU_GO)
        PropertyMeterType.HasOnlyPrepayMeters -> listOf(BillingInput.PAY_AS_YOU_GO)
        PropertyMeterType.HasCreditOrNone -> listOf(BillingInput.ACCOUNT)
    }
}

@Composable
private fun paymentModeState(
    actionFlow: Flow<BillingAction>,
    propertyMeterType: PropertyMeterType,
    analytics: AnalyticsProvider,
): BillingOptionState<BillingInput> {
    val defaultPaymentMode = getPaymentModesFor(propertyMeterType).first()

    // remember has no key, so the initial mode is fixed on first composition; the effect below
    // corrects it when the meter type changes.
    val currentOption = remember { mutableStateOf(defaultPaymentMode) }

    // Falls back to the default mode when the current one is not offered for the meter type.
    LaunchedEffect(propertyMeterType) {
        // Example: PAY_AS_YOU_GO is selected and the type changes to HasCreditOrNone, whose only
        // mode is ACCOUNT, so the check fails and ACCOUNT is chosen. A change to
        // HasCreditAndPrepayMeters keeps PAY_AS_YOU_GO.
        currentOption.value =
            if (getPaymentModesFor(propertyMeterType).contains(currentOption.value)) {
                currentOption.value
            } else {
                defaultPaymentMode
            }
    }

    LaunchedEffect(actionFlow) {
        actionFlow.collect { action ->
            when (action) {
                is BillingAction.PaymentModeOptionSelected -> {
                    // The event is sent before the selection changes, labelled with the chosen
                    // mode. The selection is stored as given, without checking it against the
                    // offered modes.
                    analytics.sendEvent(
                        AnalyticsEvent.BillingSelectPaymentMode,
                        mapOf(
                            "paymentMode" to action.selected.getPaymentModeLabel()
                        )
                    )

                    currentOption.value = action.selected
                }
                else -> Unit
            }
        }
    }

    // items is recomputed from the current meter type on each composition, while selected comes
    // from the remembered state.
    return BillingOptionState(
        selected = currentOption.value,
        items = getPaymentModesFor(propertyMeterType)
    )
}

/**
 * Emits null first so combine in billingData can proceed before a schedule arrives. When disabled,
 * only that null is emitted and the flow completes; when enabled, the use case's campaign stream
 * for this account and ledger follows.
 */
private fun paymentSchedule(
    campaignStatusUseCase: CampaignStatusUseCase,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    enabled: Boolean,
): Flow<PaymentSchedule?> {
    val scheduleFlow = flow {
        if (enabled) {
            emitAll(
                campaignStatusUseCase
                    .getCampaign(accountNumber, ledgerNumber)
            )
        }
    }
    return scheduleFlow
        .onStart { emit(null) }
}

/**
 * Asks the factory for the ledger selector view model and feeds it the unwrapped ledger actions.
 * rememberUpdatedState exposes the latest LedgerState it returns as a State that is refreshed on
 * each recomposition.
 */
@Composable
private fun produceLedgerSelectorViewState(
    viewModelFactory: DorroNixViewModel.ViewModelFactory,
    actions: Flow<BillsAction>
): State<LedgerState> {
    return rememberUpdatedState(
        viewModelFactory.createViewModel().viewState(mapToLedgerSelectorAction(actions))
    )
}

/**
 * Starts false, so the one-off payment option stays off until the checker's flow emits for this
 * account, ledger and LordeRioInfo.
 */
@Composable
private fun produceIsMakeOneOffPaymentEnabled(
    account: Account,
    ledger: Ledger,
    lordeRio: LordeRioInfo,
    paymentEligibilityChecker: PaymentEligibilityChecker,
): Boolean {
    return remember(paymentEligibilityChecker, account, ledger, lordeRio) {
        paymentEligibilityChecker.isPaymentAllowed(account, ledger, lordeRio)
    }.collectAsState(false).value
}

/**
 * Tabs are rebuilt from the configuration when the ledger changes, dropping the user's tab choice.
 * A BillingTypeOptionSelected action changes only the selected tab, after the analytics event is
 * sent. LaunchedEffect returns Unit, so run on it just returns the current options.
 */
@Composable
private fun produceBillingTypeOptions(
    ledger: Ledger,
    actions: Flow<BillsAction>,
    analyticsProvider: AnalyticsProvider,
    config: BillingUiConfiguration,
): BillingOptionState<BillingTab> {
    val options: MutableState<BillingOptionState<BillingTab>> = remember(ledger) {
        mutableStateOf(config.buildTabs(ledger))
    }
    return LaunchedEffect(actions, ledger) {
        actions.collect { action ->
            if (action is BillingAction.BillingTypeOptionSelected) {
                analyticsProvider.sendEvent(AnalyticsEvent.BillingSelectBillingType, mapOf("billingType" to action.selected.toLabel()))
                options.value = options.value.copy(selected = action.selected)
            }
        }
    }.run { options.value }
}

@Composable
private fun produceShowWorkings(actions: Flow<BillsAction>): Boolean {
    val showWorkings = remember { mutableStateOf(false) }
    // Starts false and follows the value carried by the latest ShowWorkingsPressed action. As
    // above, run on the Unit from LaunchedEffect returns the current value.
    return LaunchedEffect(actions) {
        actions.collect { action ->
            if (action is BillingAction.ShowWorkingsPressed)
                showWorkings.value = action.showWorkings
        }
    }.run { showWorkings.value }
}

@Composable
private fun produceShowHeldStatementDialog(actions: Flow<BillsAction>): Boolean {
    val showDialog = remember { mutableStateOf(false) }
    // Pressing the held statement message opens the dialog and dismissing it closes it, while
    // other actions leave it unchanged. Example: press, press, dismiss ends false.
    return LaunchedEffect(actions) {
        actions.collect {action ->
            if (action is BillingAction.HeldStatementMessagePressed || action is BillingAction.HeldStatementDialogDismissed)
                showDialog.value = action is BillingAction.HeldStatementMessagePressed
        }
    }.run { showDialog.value }
}

@Composable
private fun produceShowPendingPayments(actions: Flow<BillsAction>): Boolean {
    val showPendingPayments = remember { mutableStateOf(false) }
    // Starts hidden and follows the show flag of the latest PendingPaymentsPressed action.
    return LaunchedEffect(actions) {
        actions.collect { action ->
            if (action is BillingAction.PendingPaymentsPressed)
                showPendingPayments.value = action.show
        }
    }.run { showPendingPayments.value }
}

/**
 * Emits the account's summary links once, or an empty map when getSummaryLinks throws
 * DomainException. The result is null until then, and produceAccountViewState treats null as
 * empty.
 */
@Composable
private fun produceSummaryLink(
    accountNumber: String,
    summaryLinks: AdditionalSummaryLinks
): Map<PaymentMethod, LinkResult>? {
    val links = remember(accountNumber, summaryLinks) {
        flow {
            try {
                emit(summaryLinks.getSummaryLinks(accountNumber))
            } catch (e: DomainException) {
                emit(emptyMap())
            }
        }
    }
    return links.collectAsState(null).value
}

@Composable
private fun produceRequestRefundState(
    featureFlagManager: FeatureFlagManager2,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    analyticsProvider: AnalyticsProvider,
    account: Account,
    propertyMeterType: PrepayRepository.PropertyMeterType
): RefundEligibility? {
    // Collects refundStatus, remembered against all of its inputs. The value is null before the
    // first emission, which produceAccountViewState treats as RefundNone.
    return remember(
        featureFlagManager,
        canRequestRefundUseCase,
        currentBalanceUseCase,
        analyticsProvider,
        account,
        propertyMeterType
    ) {
        refundStatus(
            featureFlagManager,
            canRequestRefundUseCase,
            currentBalanceUseCase,
            analyticsProvider,
            account,
            propertyMeterType
        )
    }.collectAsState(null).value
}

/**
 * Returns the refresh result that RefreshingStateCollector writes as actions arrive, starting at
 * success(false); ledgerLoaded turns a failure into false.
 */
@Composable
private fun refreshingState(
    flow: Flow<BillingAction>,
    meterStatus: PrepayRepository.PropertyMeterType,
    account: Account,
    ledger: Ledger,
    currency: Currency2,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    navigator: BillingNavigator,
    analytics: BillingAnalytics,
    callbacks: BillingCallbacks,
    featureFlagManager: FeatureFlagManager2,
    requestRefundRepository: CanRequestRefundRepository,
    prepayRepository: PrepayRepository,
    logger: AppLogger,
    uiConfiguration: BillingUiConfiguration,
    paymentsConfiguration: PaymentsConfiguration,
): Result<Boolean> {
    val refreshingState = remember { mutableStateOf(Result.success(false)) }
    // Keyed on the flow, the account, the ledger and the meter type, so a change cancels the old
    // collection and the collector restarts with the current values. The remembered state is not
    // reset.
    LaunchedEffect(flow, account, ledger, meterStatus) {
        flow.collect(
            RefreshingStateCollector(
                refreshingState,
                campaignRepository,
                transactionRepository,
                navigator,
                analytics,
                callbacks,
                requestRefundRepository,
                prepayRepository,
                ledger,
                logger,
                uiConfiguration,
                account,
                currency,
                meterStatus,
                featureFlagManager,
                paymentsConfiguration,
            ),
        )
    }
    return refreshingState.value
}

/**
 * Public entry point that forwards every dependency unchanged to viewState. The arguments are
 * positional, so their order must match viewState's parameter list.
 */
@Composable
fun billingState(
    inputs: Flow<BillsAction>,
    contextSwitchUseCase: ContextSwitchUseCase,
    billingRepository: BillingRepository,
    campaignRepository: CampaignsRepository,
    transactionRepository: TransactionRepository,
    navigator: BillingNavigator,
    analytics: BillingAnalytics,
    callbacks: BillingCallbacks,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    campaignStatusUseCase: CampaignStatusUseCase,
    requestRefundRepository: CanRequestRefundRepository,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    prepayRepository: PrepayRepository,
    paymentEligibilityChecker: PaymentEligibilityChecker,
    ledgerRepository: LedgerRepository,
    dorroNixFactory: DorroNixViewModel.ViewModelFactory,
    analyticsProvider: AnalyticsProvider,
    summaryLinks: AdditionalSummaryLinks,
    logger: AppLogger,
    krakenSelectionRepository: KrakenSelectionRepository,
    appConfiguration: AppConfiguration,
): BillingState = viewState(
    inputs,
    contextSwitchUseCase,
    billingRepository,
    campaignRepository,
    transactionRepository,
    navigator,
    analytics,
    callbacks,
    moneyFormatter,
    featureFlagManager,
    campaignStatusUseCase,
    requestRefundRepository,
    canRequestRefundUseCase,
    currentBalanceUseCase,
    prepayRepository,
    paymentEligibilityChecker,
    ledgerRepository,
    dorroNixFactory,
    analyticsProvider,
    summaryLinks,
    logger,
    krakenSelectionRepository,
    appConfiguration,
)

/**
 * Prepay-only properties never offer a refund and get a single RefundNone. Otherwise the flag, the
 * non-null balance and the non-null refund status are combined. Until all three have emitted, only
 * the starting RefundNone is seen, and transformLatest drops an inner flow when new inputs arrive.
 */
private fun refundStatus(
    featureFlagManager: FeatureFlagManager2,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    analytics: AnalyticsProvider,
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
): Flow<RefundEligibility> {
    if (meterStatus == PrepayRepository.PropertyMeterType.HasOnlyPrepayMeters)
        return flowOf(RefundEligibility.RefundNone)

    return combine(
        featureFlagManager.observeFlag(RefundNotAvailableScreenFlag),
        currentBalanceUseCase.observeBalance(account).filterNotNull(),
        canRequestRefundUseCase().filterNotNull(),
        ::Triple,
    ).transformLatest { (featureFlagActive, balance, refundStatus) ->
        emitAll(
            when {
                // Ineligibility wins over both the balance and the flag, and carries the reason
                // and the recommended balance from the maximum refund.
                !refundStatus.eligibility.canRequestRefund ->
                    flowOf(RefundEligibility.RefundNotAvailable(refundStatus.eligibility.reason, refundStatus.maximumRefund.recommendedBalance))

                // Example: eligible, balance subunitAmount 0 and flag on gives CanRequestRefund; a
                // balance of -500 subunits, or the flag off, gives RefundNone.
                balance.subunitAmount >= 0 && featureFlagActive ->
                    flowOf(RefundEligibility.CanRequestRefund(refundStatus.maximumRefund))

                else ->
                    flowOf(RefundEligibility.RefundNone)
            }
        )
    }.onEach {
        // Runs only for states from the combine. The RefundNone added by onStart is emitted below
        // this step, so it is not logged.
        logBillingState(analytics, it)
    }.onStart {
        emit(RefundEligibility.RefundNone)
    }
}

/**
 * Takes only the first value of the campaign check, or false when that flow completes without one.
 */
internal suspend fun CampaignsRepository.accessibleBillsEnabled(
    accountNumber: String,
): Boolean = hasCampaign("accessible_statement_testers", accountNumber).firstOrNull() ?: false

/** The next page of transactions after [cursor]; returns the failure, or null when it was fetched. */
internal suspend fun fetchTransactionHistory(
    fetchTransactionHistory: FetchTransactionHistory,
    logger: AppLogger,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    cursor: String?,
): DomainException? = loadTransactionHistory(fetchTransactionHistory, logger, accountNumber, ledgerNumber, cursor)

/** The next page of bills after [cursor]; returns the failure, or null when it was fetched. */
internal suspend fun loadBillingHistory2(
    fetchBillingHistory: PaymentScheduleFetcher,
    ledger: Ledger,
    logger: AppLogger,
    account: Account,
    cursor: String?,
): DomainException? = loadBillingHistory(fetchBillingHistory, ledger, logger, account, cursor)

/** The first page of the ledger's transactions; a failure is reported and not returned. */
private suspend fun loadLedgerData(
    account: Account,
    ledger: Ledger,
    analytics: BillingAnalytics,
    logger: AppLogger,
) {
    // The returned failure is dropped here; loadTransactionHistory has already logged and reported
    // it.
    loadTransactionHistory(analytics, logger, account.number, ledger.number)
}

/** The request-refund status, which decides the refund button. */
private suspend fun loadFees(
    refundRepository: CanRequestRefundRepository,
    logger: AppLogger,
    account: Account,
    currency: Currency2,
) = loadRequestRefundStatus(refundRepository, logger, account.number, currency)

/** The prepay top-up history; a failure is reported and not returned. */
private suspend fun loadSummary(
    account: Account,
    prepayRepository: PrepayRepository,
    logger: AppLogger,
) {
    // The failure that fetchPrepayHistory returns is dropped after it has been reported.
    fetchPrepayHistory(account.number, prepayRepository, logger)
}

/** The campaigns, which decide whether accessible bills are offered. */
private suspend fun loadRefunds(
    campaignRepository: CampaignsRepository,
    logger: AppLogger,
) = fetchCampaigns(campaignRepository, logger)

/**
 * Reloads the billing screen's data: throws the billing history failure, so the caller can show
 * it; the other loaders report their own failures.
 */
internal suspend fun startBilling(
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
    manualRefundRequestSupported: Boolean,
    showPrepay: Boolean,
    accessibleStatementOptionEnabled: Boolean,
) {
    // manualRefundRequestSupported turns on the refund status load, showPrepay the prepay history
    // and accessibleStatementOptionEnabled the campaigns. A returned billing history failure is
    // rethrown.
    loadData(
        campaignRepository, transactionRepository, paymentScheduleFetcher, analytics, callbacks,
        refundRepository, prepayRepository, ledger, logger, uiConfig, account, currency,
        showFees = manualRefundRequestSupported,
        showSummary = showPrepay,
        showRefunds = accessibleStatementOptionEnabled,
    )?.let { throw it }
}

/** Refund requests are offered for every meter set-up except prepay-only; an unknown set-up allows them. */
internal fun isManualRefundRequestSupported(meterStatus: PrepayRepository.PropertyMeterType?): Boolean =
    meterStatus == null || supportsRequestRefund(meterStatus)

/** Prepay needs support in the payments configuration and the smart prepay flag. */
internal fun FeatureFlagManager2.isPrepayEnabled(paymentsConfiguration: PaymentsConfiguration): Boolean =
    isFeatureEnabled(this, paymentsConfiguration)

/** True when the property has any prepay meter. */
internal fun PrepayRepository.PropertyMeterType.hasPrepayMeters(): Boolean = hasPrepay

/** The prepay top-up history is refreshed through the repository's payments refresh. */
private suspend fun PrepayRepository.fetchPrepayHistory(accountNumber: String) = refreshPrepayPayments(accountNumber)

/**
 * Short alias used by loadTransactionHistory; it logs at info level.
 */
private fun AppLogger.log(message: String) = logInfo(message)

/**
 * Alias for number, used where loadData passes account numbers to its loaders.
 */
private val Account.accountNumber: String
    get() = number

/** Reports a refund state that is not available to analytics. */
private fun logBillingState(analytics: AnalyticsProvider, state: RefundEligibility) = trackStateAnalytics(analytics, state)

/** Refreshes the billing data the same way as [loadData]; returns the billing history failure. */
private suspend fun refreshBilling(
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
): DomainException? = loadData(
    campaignRepository, transactionRepository, paymentScheduleFetcher, analytics, callbacks, refundRepository,
    prepayRepository, ledger, logger, uiConfig, account, currency, showFees, showSummary, showRefunds,
)

/**
 * Without a distinct JVM name, this extension and the two-parameter buildTabs would compile to the
 * same JVM signature, because the receiver becomes the first parameter. The body calls that
 * two-parameter function.
 */
@JvmName("buildTabsOf")
private fun BillingUiConfiguration.buildTabs(ledger: Ledger): BillingOptionState<BillingTab> = buildTabs(this, ledger)

/** The balance is shown when the configuration shows it. */
private val BillingUiConfiguration.balanceConfiguration: Boolean
    get() = showBalance

/** The payment settings button of the summary is shown when the configuration shows it. */
private val BillingUiConfiguration.isMakePaymentEnabled: Boolean
    get() = showPaymentSettingsButton

/** A ledger that takes payments. */
private val Ledger.canMakePayments: Boolean
    get() = acceptsPayments
