/*
 * Builds RequestRefundViewState as a chain of composables, where each step waits for one input
 * (the account, then the current balance, then the maximum refund) and returns Loading until that
 * input is there. The last step returns Loaded. It holds the shared MutableStates and starts three
 * collectors on the same event flow: one for the amount field, one for the balance after refund,
 * and one for requests and acknowledgements. requestRefund and setLoadingState serve
 * MaximumRefundCollector, and initialBalance gives AmountFieldCollector its minimum. Each Loaded
 * value is rebuilt from the current state values on every recomposition.
 */
package requestrefund.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.money2.usecase.CurrentBalanceUseCase
import app.kraken.selection.KrakenSelectionRepository as BrandSelectionRepository
import app.error.DomainException
import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.money.MoneyFormatter
import app.money2.Currency2 as Currency
import app.money2.Money
import app.money2.max
import app.refund.CanRequestRefundUseCase
import app.refund.TransactionPoster
import app.refund3.MaximumRefund
import app.refund3.RefundRequestStatus
import app.ui.config.PaymentUiConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ledger.model.LedgerNumber
import payment.usecase.OnTransactionCompletedUseCase
import platform.currentPlatformLifecycle
import platform.repeat
import requestrefund.viewmodel.RequestRefundViewModel.NavigationState
import requestrefund.viewmodel.RequestRefundViewModel.RefundError
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RefundResult
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState

// Smallest refund amount accepted for the club's country.
internal fun initialBalance(kraken: LordeRioInfo): Money = when (kraken.country) {
    // In Great Britain the minimum is Money(500) in the club's pricing currency. Everywhere else
    // it is zero, so only a negative amount is below it.
    Country.GreatBritain -> Money((10 * 50).toLong(), kraken.pricing)
    else -> Money(0, kraken.pricing)
}

// An accepted or requested refund counts as a success even when the transaction callback fails.
internal suspend fun requestRefund(
    account: Account,
    ledgerNumber: LedgerNumber,
    analyticsProvider: AnalyticsProvider,
    refundRepository: TransactionPoster,
    action: RefundEvent.RefundRequested,
    onTransactionCompleted: OnTransactionCompletedUseCase,
    logger: AppLogger
): RefundResult =
    try {
        // The analytics event is sent before posting, so it is recorded even when the post fails
        // or is rejected.
        analyticsProvider.sendEvent(AnalyticsEvent.SubmitReturnMoneyRequest)
        val refundTransaction = refundRepository.postTransaction(
            account.number,
            ledgerNumber,
            action.amount
        )
        // CANCELLED and REJECTED map to RefundNotAvailable, UNKNOWN maps to Default, and only
        // REQUESTED or ACCEPTED succeed.
        when (refundTransaction.status) {
            RefundRequestStatus.CANCELLED,
            RefundRequestStatus.REJECTED -> {
                RefundResult.Failure(RefundError.RefundNotAvailable)
            }

            RefundRequestStatus.REQUESTED,
            RefundRequestStatus.ACCEPTED -> {
                // A DomainException from the completion callback is only logged and does not turn
                // the result into a failure.
                try {
                    onTransactionCompleted(
                        account.number,
                        ledgerNumber,
                        false
                    )
                } catch (e: DomainException) {
                    logger.logError(e)
                }
                // The success carries the amount from the response, which may differ from
                // action.amount.
                RefundResult.Success(refundTransaction.requestedAmountToReturn)
            }

            RefundRequestStatus.UNKNOWN -> {
                RefundResult.Failure(RefundError.Default)
            }
        }
    } catch (e: DomainException) {
        // Only a DomainException from sendEvent or postTransaction is turned into a Default
        // failure. Any other exception propagates to the collector.
        logger.logError(e)
        RefundResult.Failure(RefundError.Default)
    }

/**
 * The field's isDisabled and the button flag are always set together to the same value.
 */
internal fun setLoadingState(
    isLoading: Boolean,
    amountFieldState: MutableState<RequestRefundViewState.AmountFieldState>,
    requestButtonViewState: MutableState<Boolean>
) {
    amountFieldState.value = amountFieldState.value.copy(
        isDisabled = isLoading
    )
    requestButtonViewState.value = isLoading
}

/**
 * The amount that can be refunded without going below the recommended balance, never negative. A
 * balance of 1000 with a recommended balance of 300 gives 700, while a balance of 200 gives -100,
 * clamped to 0. A null balance falls back to refund.amount.
 */
private fun remainingBalance(
    refund: MaximumRefund,
    currency: Currency,
    currentBalance: Money?
): Money {
    val balance = currentBalance ?: refund.amount
    val diff = balance - refund.recommendedBalance
    return diff.max(Money(0, currency))
}
@Composable
public fun viewState(
    events: Flow<RefundEvent>,
    accountRepository: AccountRepository,
    ledgerNumber: LedgerNumber?,
    refundRepository: TransactionPoster,
    canRequestRefund: CanRequestRefundUseCase,
    moneyFormatter: MoneyFormatter,
    brandSelectionRepository: BrandSelectionRepository,
    onTransactionCompleted: OnTransactionCompletedUseCase,
    paymentUiConfiguration: PaymentUiConfiguration,
    currentBalanceUseCase: CurrentBalanceUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): RequestRefundViewState {
    // The screen view is tracked through currentPlatform.repeat. The effect restarts when the
    // lifecycle or the provider changes.
    val currentPlatform = currentPlatformLifecycle()
    LaunchedEffect(currentPlatform, analyticsProvider) {
        currentPlatform.repeat { analyticsProvider.trackScreen(AnalyticsScreen.RequestRefund) }
    }
    // The observation flow is remembered per repository. The account is null until its first
    // emission, so the screen shows Loading until then.
    val account by remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(initial = null)
    // The selected club is read once for each repository instance, not on every recomposition.
    val lordeRio = remember(brandSelectionRepository) {
        brandSelectionRepository.getSelectedKraken()
    }
    val currentAccount = account
    if (currentAccount == null) return RequestRefundViewState.Loading
    return accountLoaded(
        events,
        currentAccount,
        lordeRio,
        paymentUiConfiguration,
        ledgerNumber,
        refundRepository,
        canRequestRefund,
        moneyFormatter,
        onTransactionCompleted,
        currentBalanceUseCase,
        analyticsProvider,
        logger
    )
}

@Composable
private fun accountLoaded(
    events: Flow<RefundEvent>,
    account: Account,
    lordeRio: LordeRioInfo,
    paymentUiConfiguration: PaymentUiConfiguration,
    ledgerNumber: LedgerNumber?,
    refundRepository: TransactionPoster,
    canRequestRefund: CanRequestRefundUseCase,
    moneyFormatter: MoneyFormatter,
    onTransactionCompleted: OnTransactionCompletedUseCase,
    currentBalanceUseCase: CurrentBalanceUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): RequestRefundViewState {
    // The balance state is remembered without a key, so a new account keeps showing the old
    // balance until the new one arrives.
    val currentBalance = remember { mutableStateOf<Money?>(null) }
    LaunchedEffect(account) {
        val balanceFlow = currentBalanceUseCase.observeBalance(account)
        // Only the first emission is used. If it is null, the state is not set and this step stays
        // Loading until the account changes and the effect reruns.
        val balance = balanceFlow.first()
        currentBalance.value = balance ?: return@LaunchedEffect
    }
    val balance = currentBalance.value
    return if (balance == null) {
        RequestRefundViewState.Loading
    } else {
        currentBalanceLoaded(
            events,
            account,
            balance,
            lordeRio,
            paymentUiConfiguration,
            ledgerNumber,
            refundRepository,
            canRequestRefund,
            moneyFormatter,
            onTransactionCompleted,
            analyticsProvider,
            logger
        )
    }
}

@Composable
private fun currentBalanceLoaded(
    events: Flow<RefundEvent>,
    account: Account,
    currentBalance: Money,
    lordeRio: LordeRioInfo,
    paymentUiConfiguration: PaymentUiConfiguration,
    ledgerNumber: LedgerNumber?,
    refundRepository: TransactionPoster,
    canRequestRefundUseCase: CanRequestRefundUseCase,
    moneyFormatter: MoneyFormatter,
    onTransactionCompleted: OnTransactionCompletedUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): RequestRefundViewState {
    val maximumRefund = remember { mutableStateOf<MaximumRefund?>(null) }
    // As with the balance, only the first emission is read. A null state or a null maximumRefund
    // leaves this step on Loading.
    LaunchedEffect(account) {
        val refundState = canRequestRefundUseCase()
        refundState.first()?.maximumRefund?.let {
            maximumRefund.value = it
        }
    }
    val refund = maximumRefund.value
    return if (refund == null) {
        RequestRefundViewState.Loading
    } else {
        maximumRefundLoaded(
            events,
            account,
            currentBalance,
            lordeRio,
            paymentUiConfiguration,
            refund,
            ledgerNumber,
            refundRepository,
            moneyFormatter,
            onTransactionCompleted,
            analyticsProvider,
            logger
        )
    }
}

@Composable
private fun maximumRefundLoaded(
    events: Flow<RefundEvent>,
    account: Account,
    currentBalance: Money,
    lordeRio: LordeRioInfo,
    paymentUiConfiguration: PaymentUiConfiguration,
    refund: MaximumRefund,
    ledgerNumber: LedgerNumber?,
    refundRepository: TransactionPoster,
    moneyFormatter: MoneyFormatter,
    onTransactionCompleted: OnTransactionCompletedUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): RequestRefundViewState.Loaded {
    val refundTimePeriod = remember(paymentUiConfiguration) {
        paymentUiConfiguration.requestRefundWithdrawalsDelayMessage
    }
    // This flag is the request-button loading state. It is passed to the collector as
    // formattedRecommendedRefund and shown as a field of Loaded.
    val maxRefundFormatted = remember { mutableStateOf(false) }
    val remaining = remainingBalance(
        refund,
        lordeRio.pricing,
        currentBalance
    )
    // This collector and the one started for the amount field each run their own collection of
    // events, separate from the request collector below.
    val balanceAfterRefund = produceBalanceAfterRefund(
        events,
        currentBalance,
        refund.recommendedBalance,
        lordeRio.pricing,
        moneyFormatter
    )
    val amountFieldState = produceAmountFieldState(
        events,
        lordeRio,
        refund,
        moneyFormatter
    )
    // The error, navigation and warning states outlive the collector's effect, so a restart of
    // that effect keeps what is currently shown.
    val error = remember { mutableStateOf<RefundError?>(null) }
    val navState = remember {
        mutableStateOf<NavigationState>(
            NavigationState.Root
        )
    }
    val showWarning = remember { mutableStateOf(false) }
    // Account, balance and refund are captured when this effect starts, so the effect is keyed on
    // them as well as on events and ledgerNumber.
    LaunchedEffect(events, ledgerNumber, account, currentBalance, refund) {
        events.collect(
            MaximumRefundCollector(
                currentBalance = currentBalance,
                refund = refund,
                showWarning = showWarning,
                amountFieldState = amountFieldState,
                formattedRecommendedRefund = maxRefundFormatted,
                account = account,
                ledgerNumber = ledgerNumber,
                analyticsProvider = analyticsProvider,
                refundRepository = refundRepository,
                onTransactionCompleted = onTransactionCompleted,
                logger = logger,
                error = error,
                navigationState = navState
            )
        )
    }
    // The arguments are positional, so their order must match the Loaded constructor.
    return RequestRefundViewState.Loaded(
        navState.value,
        refundTimePeriod,
        amountFieldState.value,
        moneyFormatter.format(remaining),
        refund,
        currentBalance,
        moneyFormatter.format(refund.recommendedBalance),
        balanceAfterRefund,
        moneyFormatter.format(currentBalance),
        maxRefundFormatted.value,
        showWarning.value,
        error.value
    )
}

@Composable
private fun produceAmountFieldState(
    events: Flow<RefundEvent>,
    lordeRio: LordeRioInfo,
    refund: MaximumRefund,
    moneyFormatter: MoneyFormatter
): MutableState<RequestRefundViewState.AmountFieldState> = remember {
    // The state is remembered without a key, so the currency and placeholder come from the first
    // lordeRio and are not rebuilt later.
    mutableStateOf(
        RequestRefundViewState.AmountFieldState(
            amount = null,
            currency = lordeRio.pricing,
            isDisabled = false,
            formattedPlaceHolder = moneyFormatter.format(
                Money(
                    0,
                    lordeRio.pricing
                )
            ),
            errorText = null
        )
    )
}.apply {
    // A restart on a new events flow or a new refund keeps the same state object. lordeRio and
    // moneyFormatter are taken when the effect starts and are not keys.
    LaunchedEffect(events, refund) {
        events.collect(
            AmountFieldCollector(
                amountFieldState = this@apply,
                refund = refund,
                lordeRio = lordeRio,
                moneyFormatter = moneyFormatter
            )
        )
    }
}

@Composable
private fun produceBalanceAfterRefund(
    events: Flow<RefundEvent>,
    currentBalance: Money,
    recommendedBalance: Money,
    currency: Currency,
    moneyFormatter: MoneyFormatter
): RequestRefundViewState.BalanceAfterRefund {
    // Before any entry, the after-refund balance is the current balance, and the flag compares
    // that balance with the recommended balance.
    val state = remember {
        mutableStateOf(
            RequestRefundViewState.BalanceAfterRefund(
                formattedBalanceAfterRefund = moneyFormatter.format(currentBalance),
                isBelowRecommendedBalance = currentBalance < recommendedBalance
            )
        )
    }
    LaunchedEffect(events, currentBalance, recommendedBalance) {
        events.collect(
            BalanceAfterRefundCollector(
                currentBalance = currentBalance,
                recommendedBalance = recommendedBalance,
                currency = currency,
                state = state,
                moneyFormatter = moneyFormatter
            )
        )
    }
    // Reading state.value here makes the caller recompose whenever the collector writes a new
    // value.
    return state.value
}
