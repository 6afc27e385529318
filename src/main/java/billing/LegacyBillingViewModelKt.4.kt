package billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsProvider
import app.money2.usecase.CurrentBalanceUseCase
import app.dorronix.DorroNixViewModel
import app.energy3.LinkResult
import app.error.DomainException
import app.featureflags.FeatureFlagManager2
import app.dalvetia.LordeRioInfo
import app.ledger.LedgerState
import app.meters.PrepayRepository
import app.refund.CanRequestRefundUseCase
import app.ui.config.BillingUiConfiguration
import account.model.Account
import ledger.model.Ledger
import payment.usecase.PaymentEligibilityChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Composable
private fun produceLedgerSelectorViewState(
    viewModelFactory: DorroNixViewModel.ViewModelFactory,
    actions: Flow<BillsAction>
): State<LedgerState> {
    // rememberUpdatedState keeps one State object across recompositions and puts the newest
    // viewState result into it each time.
    return rememberUpdatedState(
        viewModelFactory.createViewModel().viewState(mapToLedgerSelectorAction(actions))
    )
}

@Composable
private fun produceIsMakeOneOffPaymentEnabled(
    account: Account,
    ledger: Ledger,
    lordeRio: LordeRioInfo?,
    paymentEligibilityChecker: PaymentEligibilityChecker,
): Boolean {
    // Keyed on all four inputs, so the flow is rebuilt and collection restarted only when one
    // changes. Reads false until the first emission.
    return remember(paymentEligibilityChecker, account, ledger, lordeRio) {
        paymentEligibilityChecker.isPaymentAllowed(account, ledger, lordeRio)
    }.collectAsState(false).value
}

@Composable
private fun produceBillingTypeOptions(
    ledger: Ledger,
    actions: Flow<BillsAction>,
    analyticsProvider: AnalyticsProvider,
    config: BillingUiConfiguration,
): BillingOptionState<BillingTab> {
    // A new ledger rebuilds the tabs and drops the earlier selection. config is not a key, so a
    // changed config alone keeps the old tabs.
    val options: MutableState<BillingOptionState<BillingTab>> = remember(ledger) {
        mutableStateOf(config.buildTabs(ledger))
    }
    // Restarts on a new ledger so selections write to the current options state. LaunchedEffect
    // returns Unit; run just yields the options.
    return LaunchedEffect(actions, ledger) {
        actions.collect { action ->
            if (action is AccountSelectorAction) {
                analyticsProvider.trackBillingTypeSelected(action.id, action.index)
                options.value = options.value.select(action.index)
            }
        }
    }.run { options.value }
}

@Composable
private fun produceShowWorkings(actions: Flow<BillsAction>): Boolean {
    val showWorkings = remember { mutableStateOf(false) }
    // Starts false and keeps the last WorkingsAction value until this leaves composition.
    return LaunchedEffect(actions) {
        actions.collect { action ->
            if (action is WorkingsAction)
                showWorkings.value = action.showWorkings
        }
    }.run { showWorkings.value }
}

@Composable
private fun produceShowHeldStatementDialog(actions: Flow<BillsAction>): Boolean {
    val showDialog = remember { mutableStateOf(false) }
    return LaunchedEffect(actions) {
        actions.collect {action ->
            if (action is HeldStatementDialogAction)
                showDialog.value = action.showDialog
        }
    }.run { showDialog.value }
}

@Composable
private fun produceShowPendingPayments(actions: Flow<BillsAction>): Boolean {
    val showPendingPayments = remember { mutableStateOf(false) }
    return LaunchedEffect(actions) {
        actions.collect { action ->
            if (action is PendingPaymentsAction)
                showPendingPayments.value = action.showDialog
        }
    }.run { showPendingPayments.value }
}

@Composable
private fun produceSummaryLink(
    accountNumber: String,
    summaryLinks: AdditionalSummaryLinks
): Map<PaymentMethod, LinkResult>? {
    val links = remember(accountNumber, summaryLinks) {
        flow {
            // A DomainException yields an empty map, which callers can tell apart from null (still
            // loading). Other exceptions are not caught.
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
    // Reads null until refundStatus emits. Any changed key rebuilds and recollects the flow.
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
