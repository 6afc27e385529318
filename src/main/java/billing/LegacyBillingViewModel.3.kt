package billing

import account.contextswitch.ContextResult
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.logging.AppLogger
import app.meters.PrepayPayment
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.refund.CanRequestRefundUseCase
import app.refund.RequestRefundUseCase
import app.ui.config.BillingUiConfiguration
import app.money2.usecase.CurrentBalanceUseCase
import billing.data.BillingRepository
import billing.mapper.toBalanceSection
import billing.mapper.toBillsSection
import billing.mapper.toPaymentsSection
import billing.mode.BillingMode
import campaign.CampaignStatus
import featureflag.AccessibleStatementOptionEnabledFlag
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflag.manager.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import ledger.model.Ledger
import ledger.model.LedgerState
import payment.usecase.CampaignStatusUseCase
import payment.usecase.PaymentEligibilityChecker
import kraken.dashboard.config.PaymentsConfiguration

private fun pendingPayments(
    pendingPaymentsRepository: PendingPaymentsRepository,
    accountNumber: String,
    isEnabled: Boolean,
): Flow<List<PendingPayment>> {
    return flow {
        if (isEnabled) {
            emitAll(pendingPaymentsRepository.observePendingPayments(accountNumber))
        }
    }.onStart {
        // The enabled branch may not emit for a while, and the disabled branch emits nothing and
        // completes, so this empty list gives collectors a value straight away in both cases.
        emit(emptyList())
    }
}

private fun prepayHistory(
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
    featureFlagManager: FeatureFlagManager2,
    prepayRepository: PrepayRepository,
    paymentsConfiguration: PaymentsConfiguration,
): Flow<List<PrepayPayment>?> {
    if (isFeatureEnabled(featureFlagManager, paymentsConfiguration) && meterStatus.isPrepay) {
        return prepayRepository.observePrepayHistory(account.number).onStart {
            // An empty list stands in until the first history arrives, so "prepay but nothing
            // loaded yet" stays distinct from the null returned below.
            emit(emptyList())
        }
    }
    // Null means prepay history does not apply, either because the feature is off or because the
    // meter is not prepay.
    return flowOf(null)
}

private fun prepayMeterStatus(
    prepayRepository: PrepayRepository,
    context: ContextResult.Ready,
    featureFlagManager: FeatureFlagManager2,
    paymentsConfiguration: PaymentsConfiguration,
    logger: AppLogger,
): Flow<PrepayRepository.PropertyMeterType> {
    return context.property?.let { property ->
        if (isFeatureEnabled(featureFlagManager, paymentsConfiguration)) {
            // Loading starts as soon as the meter status is collected.
            prepayRepository.observeMeterStatus(property.id).onStart {
                // This runs on every new collection, before any meter status is emitted, so
                // re-collecting triggers a fresh history load.
                loadPrepayHistory(prepayRepository, logger, property.id)
            }
        } else {
            flowOf(PrepayRepository.PropertyMeterType.HasCreditOrNone)
        }
    } ?: flowOf(PrepayRepository.PropertyMeterType.HasCreditOrNone)
}

@Composable
private fun produceAccountViewState(
    billingHistory: Flow<BillingHistoryState>,
    account: Account,
    ledger: Ledger,
    meterStatus: PrepayRepository.PropertyMeterType,
    billingService: BillingService,
    pendingPaymentsRepository: PendingPaymentsRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    campaignStatusUseCase: CampaignStatusUseCase,
    canRequestRefund: CanRequestRefundUseCase,
    currentBalance: CurrentBalanceUseCase,
    paymentEligibilityChecker: PaymentEligibilityChecker,
    analytics: AnalyticsProvider,
    summaryLinkProvider: SummaryLinkProvider,
    campaignStatus: CampaignStatus,
    uiConfiguration: BillingUiConfiguration,
    selectedBill: Pair<String, BillType>?,
    isRefreshing: Boolean,
): BillingTabState.Content.AccountView {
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
        ledger.canMakePayments && uiConfiguration.isMakePaymentEnabled
    } else {
        uiConfiguration.isMakePaymentEnabled
    }
    // While billing data is still null, only the configured empty balance layout is shown.
    val balanceSection = if (billingData != null) {
        billingData.toBalanceSection(
            uiConfiguration.balanceConfiguration,
            showMakePayment,
            requestRefundState ?: RefundStatusUiModel.Hidden,
            produceIsMakeOneOffPaymentEnabled(account, ledger, campaignStatus, paymentEligibilityChecker),
            moneyFormatter,
            summaryLinks ?: emptyMap(),
            isRefreshing,
            produceShowHeldStatementDialog(billingHistory),
        )
    } else {
        BalanceSectionState.empty(uiConfiguration.balanceConfiguration)
    }
    val billingTypeOptions = produceBillingTypeOptions(ledger, billingHistory, analytics, uiConfiguration)
    val billsSection = billingData?.toBillsSection(selectedBill?.second, isRefreshing)
        ?: BillsSectionState.empty()
    val paymentsSection = billingData?.let { data ->
        data.toPaymentsSection(
            campaignStatus,
            produceShowWorkings(billingHistory),
            produceShowPendingPayments(billingHistory),
            moneyFormatter,
            isRefreshing,
        )
    } ?: PaymentsSectionState.empty()
    return BillingTabState.Content.AccountView(
        balanceSection,
        billingTypeOptions,
        billsSection,
        paymentsSection,
        uiConfiguration.showLedgerHeader,
    )
}

@Composable
private fun produceBillingData(
    ledger: Ledger,
    billingService: BillingService,
    pendingPaymentsRepository: PendingPaymentsRepository,
    moneyFormatter: MoneyFormatter,
    campaignStatusUseCase: CampaignStatusUseCase,
    currentBalance: CurrentBalanceUseCase,
    uiConfiguration: BillingUiConfiguration,
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
): BillingData? {
    // A change to any key builds a new flow, and collectAsState then drops the old collection and
    // collects the new one.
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
    // This is null until the flow first emits, and callers fall back to empty sections meanwhile.
    return billingDataFlow.collectAsState(initial = null).value
}

@Composable
private fun produceBillingLoadingState(
    account: Account,
    ledger: Ledger,
    billingMode: BillingMode,
    ledgerState: LedgerState,
    meterStatus: PrepayRepository.PropertyMeterType,
    billingRepository: BillingRepository,
    pendingPaymentsRepository: PendingPaymentsRepository,
    fetchBillingHistory: FetchBillingHistory,
    fetchPaymentPlans: FetchPaymentPlans,
    fetchLedgers: FetchLedgers,
    featureFlagManager: FeatureFlagManager2,
    requestRefund: RequestRefundUseCase,
    prepayRepository: PrepayRepository,
    logger: AppLogger,
    uiConfiguration: BillingUiConfiguration,
    paymentsConfiguration: PaymentsConfiguration,
    onError: (DomainException) -> Unit,
): Boolean {
    val isLoading = remember { mutableStateOf(false) }
    // A change to any key cancels the running refresh and starts a new one, and the new run sets
    // loading back to true.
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
        // Failures come back as a returned value and are not thrown, so the loading flag below is
        // still reset after a failed refresh.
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
            meterStatus.supportsRequestRefund(),
            isFeatureEnabled(featureFlagManager, paymentsConfiguration) && meterStatus.isPrepay,
            featureFlagManager.isEnabled(AccessibleStatementOptionEnabledFlag),
        )
        // Loading is cleared before the error is reported, so the error handler never runs while
        // loading is still true.
        isLoading.value = false
        if (error != null) {
            onError(error)
        }
    }
    // The first composition returns false, because the effect only sets the flag once it starts.
    return isLoading.value
}
