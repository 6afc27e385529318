package billing

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlagManager2
import app.ledger.LedgerState
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import app.ui.config.BillingUiConfiguration
import app.money2.usecase.CurrentBalanceUseCase
import campaign2.CampaignsRepository
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflag.ShowSmartPrepayFlag
import kraken.dashboard.config.PaymentsConfiguration
import ledger.model.Ledger
import repository.LedgerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payment.usecase.CampaignStatusUseCase
import payment.usecase.PaymentEligibilityChecker

@Composable
@Suppress("LongMethod")
fun ledgerLoaded(
    account: Account,
    ledger: Ledger,
    prepayMeterStatus: PrepayRepository.PropertyMeterType,
    events: Flow<out BillingInput>,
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
    // Held across recompositions so PDF failures from the loaders and the bill flow survive until
    // the next PdfBillPressed clears them.
    val pdfError = remember {
        mutableStateOf<PdfError?>(null)
    }
    // Keyed so the prepay flow is rebuilt only when one of these inputs changes; a new flow on
    // every recomposition would restart collection each time.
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
        onDismiss = { _ ->
            pdfError.value = PdfError.DefaultPdfError
        }
    )
    listenForLoadMoreEvents(
        events,
        account,
        ledger,
        fetchBillingHistory,
        fetchTransactionHistory,
        logger,
        onDismiss = { _ ->
            pdfError.value = PdfError.DefaultPdfError
        }
    )
    val billLoadingState = billLoadingState(
        events,
        account,
        billingRepository,
        campaignRepository,
        analyticsProvider,
        featureFlagManager,
        logger,
        onNewPdfError = { pdfError.value = it }
    )
    // Restarts only when the events flow itself changes. Clearing on PdfBillPressed stops an
    // earlier PDF error being shown while a new request is in flight.
    LaunchedEffect(events) {
        events.collect { event ->
            if (event is BillingInput.PdfBillPressed) {
                pdfError.value = null
            }
        }
    }
    // A bill exists only while loading one; any other bill state gives null.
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
        bill = billingState,
        billingLoadingState = billingLoading
    )
    return BillingState.Loaded(
        collectAccountLedgerSelectionEnabled = interactOnWebState(
            account,
            ledgerRepository,
            featureFlagManager
        ),
        paymentMethod = paymentModeState(events, prepayMeterStatus, analyticsProvider),
        collectedRefundableAmount = accountState,
        prepayState = toPrepayState(moneyFormatter, payments.value),
        isLoaded = refreshingState(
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
        permanentRedirect = pdfError.value,
        showOptionDialog = (billLoadingState as? BillViewState.ShowingOptionSheet)?.state,
        billingFeature = ledgerState,
        collectNavigation = navigationState(
            events,
            account.number,
            ledger.number,
            billLoadingState,
            analyticsProvider
        )
    )
}

/**
 * Returns the DomainException instead of throwing, and null on success. Other exception types
 * still propagate.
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
 * Accessible comes before PDF, and both actions carry the same billId.
 */
private fun billActions(billId: String, billType: BillType): BillOptionSheetState {
    return BillOptionSheetState(
        listOf(
            BillOptionSheetState.BillOptionSheetItem.Accessible(
                accessibleAction =
                BillingInput.AccessibleBillPressed(
                    billId = billId
                )
            ),
            BillOptionSheetState.BillOptionSheetItem.Pdf(
                pdfAction = BillingInput.PdfBillPressed(
                    billId = billId,
                    billType = billType
                )
            )
        )
    )
}

/**
 * Refunds apply to every meter setup except accounts with only prepay meters.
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
    // Checked on each recomposition; while the flag is on, no ledger flow is collected.
    return if (featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)) {
        false
    } else {
        // Reads false until the ledger flow first emits.
        remember(account, ledgerRepository) {
            ledgerRepository.getLedgers(account.number).map { it.hasDuplicateEntries() }
        }.collectAsState(false).value
    }
}

/**
 * True when at least two ledgers share a type. Types [A, A, B] give true; [A, B] gives false; an
 * empty list gives false.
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
    // The flag is not queried when the configuration lacks prepay support.
    return paymentsConfiguration.supportsPrepay && featureFlagManager.isEnabled(ShowSmartPrepayFlag)
}
