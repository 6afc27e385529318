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
    val isLedgerSelectionEnabled = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)

    val ledgerViewState = if (isLedgerSelectionEnabled) {
        produceLedgerSelectorViewState(
            events = events,
            factory = dorroNixViewModelFactory,
        )
    } else {
        // This value is always null, so the repository path below is always taken while the flag
        // is off.
        mutableStateOf(null)
    }

    // When the selector state is null, the ledger comes from the repository flow. A selector state
    // that is present but not Loaded yields a null ledger, and the screen stays in Loading.
    val ledger = if (ledgerViewState.value == null) {
        // The flow is recreated only when ledgerRepository changes, not when account.number
        // changes.
        remember(ledgerRepository) {
            ledgerRepository.getSelectedLedger(account.number)
        }.collectAsState(null)
    } else {
        (ledgerViewState.value as? BalanceSelectorViewState.Loaded)?.let { mutableStateOf(it.selectedLedger) } ?: mutableStateOf(null)
    }

    val selectedLedger = ledger.value
    // Billing state is built only once a ledger is known, and Loading is returned until then.
    return if (selectedLedger == null) {
        BillingState.Loading
    } else {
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
            ledgerViewState = ledgerViewState.value,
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

private fun buildTabs(
    uiConfiguration: BillingUiConfiguration,
    ledger: Ledger,
): BillingOptionState<BillingTab> {
    // A ledger without billing documents shows only transactions, whatever the configuration.
    // Otherwise, bills are always present and come after transactions when that tab is enabled.
    // The list is therefore never empty, so first() cannot throw.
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

    return BillingOptionState(
        currentOption = tabs.first(),
        options = tabs,
    )
}

/**
 * The when has no else branch, so adding a BillingInput value fails compilation until it gets a
 * key here.
 */
private fun accountTypeKey(input: BillingInput): String {
    return when (input) {
        BillingInput.ACCOUNT -> "account"
        BillingInput.PAY_AS_YOU_GO -> "pay_as_you_go"
    }
}

@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = getLocalPlatformLifecycle()
    // Keyed on the lifecycle, so tracking restarts if a different lifecycle is provided.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat(
            TrackAnalyticsAction(
                analyticsProvider = analyticsProvider,
            ),
        )
    }
}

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
    // The key is a boolean, so the effect re-runs when a bill starts or stops loading, and returns
    // early in the second case.
    LaunchedEffect(state.value is BillViewState.LoadingBill) {
        val currentState = state.value
        if (currentState !is BillViewState.LoadingBill) return@LaunchedEffect

        val loadedUrl = billUrl(
            account = account,
            billingRepository = billingRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
            billId = currentState.bill,
            handleError = handleError,
        )

        // A missing URL clears the state to null rather than leaving it loading. The failure has
        // already been passed to handleError.
        state.value = loadedUrl?.let { BillViewState.ShowingBill(it) }
    }

    // The collector writes LoadingBill into state, which triggers the effect above to fetch the
    // URL.
    LaunchedEffect(events) {
        events.collect(
            BillLoadingStateCollector(
                featureFlagManager = featureFlagManager,
                campaignRepository = campaignRepository,
                account = account,
                state = state,
            ),
        )
    }

    return state.value
}

private suspend fun billUrl(
    account: Account,
    billingRepository: BillingRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
    billId: Pair<String, BillType>,
    handleError: (PdfError) -> Unit,
): String? {
    // ViewBill is tracked before the fetch, so it is recorded even when loading fails.
    return try {
        analyticsProvider.track(AnalyticsEvent.ViewBill)
        val url = billingRepository.getBillDownloadUrl(
            accountNumber = account.number,
            identifier = billId.first,
            type = billId.second,
        )

        // A null or empty URL is reported as UnavailablePdf. A DomainException is reported as
        // FailedToLoadPdf. Any other exception propagates to the caller.
        if (url.isNullOrEmpty().not()) {
            url
        } else {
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
