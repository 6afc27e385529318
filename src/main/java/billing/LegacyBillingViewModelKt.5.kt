package billing

import account.contextswitch.ContextSwitchUseCase
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.dorronix.DorroNixViewModel
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meters.PrepayRepository
import app.money.MoneyFormatter
import app.money2.Currency2
import app.refund.CanRequestRefundRepository
import app.refund.CanRequestRefundUseCase
import app.ui.config.BillingUiConfiguration
import campaign2.CampaignsRepository
import config.AppConfiguration
import featureflag.RefundNotAvailableScreenFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kraken.dashboard.config.PaymentsConfiguration
import ledger.model.Ledger
import payment.usecase.CampaignStatusUseCase
import payment.usecase.PaymentEligibilityChecker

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
    // remember keeps the result across recompositions; success(false) is the value before any
    // action is collected.
    val refreshingState = remember { mutableStateOf(Result.success(false)) }
    // Keyed on the flow, so a new flow instance cancels the old collection. The remembered state
    // is not reset.
    LaunchedEffect(flow) {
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
    // Reading value here makes the caller recompose whenever the collector updates it.
    return refreshingState.value
}

@Composable
fun billingState(
    inputs: Flow<BillingInput>,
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

private fun refundStatus(
    featureFlagManager: FeatureFlagManager2,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    analytics: AnalyticsProvider,
    account: Account,
    meterStatus: PrepayRepository.PropertyMeterType,
): Flow<RefundStatus> {
    // Prepay-only properties never show a refund, so none of the flag, balance or eligibility
    // sources are subscribed to.
    if (meterStatus == PrepayRepository.PropertyMeterType.HasOnlyPrepayMeters)
        return flowOf(RefundStatus.Hidden)

    // combine emits only after every source has produced a value. Nulls are filtered out, so until
    // balance and eligibility are both known, only the initial Hidden reaches collectors.
    return combine(
        featureFlagManager.observeFlag(RefundNotAvailableScreenFlag),
        currentBalanceUseCase.observeBalance(account).filterNotNull(),
        canRequestRefundUseCase().filterNotNull(),
        ::Triple,
    ).transformLatest { (featureFlagActive, balance, refundStatus) ->
        emitAll(
            when {
                // A blocked eligibility wins over the flag and the balance, so Unavailable shows
                // even when the flag is off.
                refundStatus.eligibility.isBlocked ->
                    flowOf(RefundStatus.Unavailable(refundStatus.maximumRefund))

                // A zero balance still counts as available. A negative one, such as -5.0, falls
                // through to Hidden.
                balance.amount >= 0.0 && featureFlagActive ->
                    flowOf(RefundStatus.Available(refundStatus.eligibility.details, refundStatus.maximumRefund.value))

                else ->
                    flowOf(RefundStatus.Hidden)
            }
        )
    }.onEach {
        // onEach sits upstream of onStart, so the initial Hidden emitted below is never logged.
        logBillingState(analytics, it)
    }.onStart {
        // Gives collectors a value at once instead of waiting on the slower sources.
        emit(RefundStatus.Hidden)
    }
}

/**
 * Only the first emission counts, and an empty flow or a null value is treated as not enrolled.
 */
private suspend fun CampaignsRepository.accessibleBillsEnabled(
    accountNumber: String,
): Boolean = hasCampaign("accessible_statement_testers", accountNumber).firstOrNull() ?: false
