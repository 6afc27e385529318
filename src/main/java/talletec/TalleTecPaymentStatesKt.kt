/*
 * Builds the view state for a screen that changes a direct-debit payment amount and payment day,
 * using a chain of composable steps that each wait for one more piece of data. viewState resolves
 * the market config and the current account. accountLoaded then waits for the selected ledger,
 * ledgerLoaded for the payment details, and detailsLoaded for the recommended payment, before
 * recommendedPaymentLoaded builds the form, explainer, toast and navigation. While any step is
 * still waiting, it returns the same placeholder state. User actions arrive on one events flow,
 * which several LaunchedEffect collectors filter by type to update remembered state, and
 * repository failures become failure toasts.
 */
@file:OptIn(ExperimentalTime::class)

package talletec

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import billing.errors.ComponentError
import billing.errors.CompositeComponentError
import app.ui.config.PaymentUiConfiguration as ClientConfig
import talletec.TalleTecPaymentViewState.Explainer.RecommendedPayment as RecommendedAmount
import talletec.TalleTecPaymentViewState.Form.PaymentAmountField.PaymentAmountFieldState
import talletec.TalleTecPaymentViewState.Toast as Toast2
import talletec.TalleTecPaymentViewState.Toast.Failure.FailureReason
import app.error.DomainException
import app.error.OperationError
import featureflags.FeatureFlagManager2
import flags.FeatureFlag
import flagstate.collectFeatureFlagAsState
import app.money.MoneyFormatter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import repository.LedgerRepository
import ledger.model.Ledger
import app.mvi.repeatOnLifecycle
import app.mvi.getLocalPlatformLifecycle
import app.logging.AppLogger
import app.kraken.selection.KrakenSelectionRepository as MarketRepository
import app.dalvetia.LordeRioInfo as MarketConfig
import app.money2.Currency2
import app.money2.Money
import mobile.kraken.payment.TalleTecPaymentDetails
import payment.TalleTecRepository
import payment.PaymentAdequacyRepository
import billing.payments.PaymentScheduleRepository
import kraken.dashboard.config.DirectDebitScheme
import kraken.dashboard.config.toDirectDebitScheme
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.logging.logError
import app.logging.recordException
import featureflag.DirectDebitPaymentChangeNoticeEnabledFlag
import talletec.AmountReductionSource as TalleTecDetailsRepository
import talletec.AmountReductionUseCase as LordeRioInfo
import talletec.RecommendationExplanation as TalleTecNavigationState

/**
 * Works out the current, suggested and minimum amounts once the details are known, then hands off
 * to recommendedPaymentLoaded; until that work finishes it returns the placeholder state.
 */
@Composable
private fun detailsLoaded(
    events: Flow<TalleTecPaymentEvent>,
    account: Account,
    ledger: Ledger,
    marketConfig: MarketConfig,
    currency: Currency2,
    scheme: DirectDebitScheme,
    details: TalleTecPaymentDetails,
    talleTecRepository: TalleTecRepository,
    lordeRioInfo: LordeRioInfo,
    paymentAdequacyRepository: PaymentAdequacyRepository?,
    paymentSchedules: PaymentScheduleRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
): TalleTecPaymentViewState {
    // Stays null until the effect below has run, and that null is what selects the placeholder
    // branch.
    val recommendedPayment: MutableState<RecommendedPaymentDetails?> = remember {
        mutableStateOf(null)
    }

    val currentBalance = details.currentBalance
    // Reruns when the account or the details instance changes, so new details give a freshly
    // computed recommendation.
    LaunchedEffect(account, recommendedPayment, details) {
        // The repository is non-null only when viewState has enabled it in the client config;
        // otherwise the adequacy value is null and the details' own amounts are used.
        val paymentAdequacy = paymentAdequacyRepository?.getPaymentAdequacy(account.number)
        // With no known balance the suggestion is the next payment amount; otherwise the adequacy
        // recommendation is used, falling back to the next payment amount.
        val suggestedAmount =
            if (currentBalance == null) {
                details.nextPaymentAmount
            } else {
                paymentAdequacy?.recommendedPayment ?: details.nextPaymentAmount
            }
        // Only an account in debit gets a minimum payment
        val minimumPayment =
            if (currentBalance != null && currentBalance.subunitAmount < 0L) {
                // Falls back through three sources. For example, a balance of -5000 subunits with
                // no adequacy result and no details minimum makes the minimum equal the next
                // payment amount.
                paymentAdequacy?.minimumPayment ?: details.minimumPayment ?: details.nextPaymentAmount
            } else {
                null
            }
        recommendedPayment.value = RecommendedPaymentDetails(
            details.nextPaymentAmount,
            suggestedAmount,
            minimumPayment,
        )
    }

    val loadedRecommendedPayment = recommendedPayment.value
    // Placeholder state: no form (fourth argument), an empty explainer, the change-notice flag
    // off, and no toast or navigation. Its second boolean is true, whereas the loaded state passes
    // false there.
    return if (loadedRecommendedPayment == null) {
        TalleTecPaymentViewState(
            false,
            true,
            scheme,
            null,
            TalleTecPaymentViewState.Explainer(),
            false,
            null,
            null,
        )
    } else {
        recommendedPaymentLoaded(
            account,
            ledger,
            marketConfig,
            currency,
            scheme,
            details,
            loadedRecommendedPayment,
            events,
            talleTecRepository,
            moneyFormatter,
            featureFlagManager,
            lordeRioInfo,
            paymentSchedules,
            logger,
        )
    }
}

/**
 * Holds the navigation from the latest Navigate event. Nothing here sets it back to null, so it
 * keeps that value until the state leaves composition or a later Navigate replaces it.
 */
@Composable
private fun navigationState(
    events: Flow<TalleTecPaymentEvent>,
): TalleTecNavigationState? {
    val navigationState: MutableState<TalleTecNavigationState?> = remember {
        mutableStateOf(null)
    }

    // Collection restarts only when a different events flow instance is passed in.
    LaunchedEffect(events) {
        events.collect { event ->
            if (event is TalleTecPaymentEvent.Navigate) {
                navigationState.value = event.navigation
            }
        }
    }

    return navigationState.value
}

/**
 * Returns null when the current amount already equals the recommended amount, so no recommendation
 * is shown. Otherwise it shows either the single suggested amount or the suggested amount next to
 * a reduced one.
 */
@Composable
private fun recommendedAmountState(
    recommendedPayment: RecommendedPaymentDetails,
    moneyFormatter: MoneyFormatter,
    lordeRioInfo: LordeRioInfo,
): RecommendedAmount? {
    return if (recommendedPayment.currentAmount == recommendedPayment.recommendedAmount) {
        null
    } else {
        // Keyed on lordeRioInfo so the flow is not rebuilt on each recomposition. Until it emits,
        // the discount is null and the single amount is shown.
        val lordeRioDiscount: Money? by remember(lordeRioInfo) {
            lordeRioInfo()
        }.collectAsState(null)
        val recommendedAmount = recommendedPayment.recommendedAmount
        // The choice depends only on whether a discount has been emitted yet, not on its size.
        lordeRioDiscount.let { discount ->
            if (discount == null) {
                suggestedAmountState(
                    recommendedAmount,
                    moneyFormatter,
                )
            } else {
                reducedAmountState(
                    recommendedAmount,
                    discount,
                    moneyFormatter,
                )
            }
        }
    }
}

/**
 * Formats the current and next payment amounts, remembering the results per details and formatter
 * so formatting does not rerun on each recomposition. The next-payment explainer is added only for
 * a changed schedule.
 */
@Composable
private fun explainerState(
    details: TalleTecPaymentDetails,
    recommendedPayment: RecommendedPaymentDetails,
    moneyFormatter: MoneyFormatter,
    lordeRioInfo: LordeRioInfo,
): TalleTecPaymentViewState.Explainer {
    val currentPaymentAmount = remember(details, moneyFormatter) {
        moneyFormatter.format2(amount = details.currentPaymentAmount)
    }

    val nextPaymentAmount = remember(details, moneyFormatter) {
        moneyFormatter.format2(amount = details.nextPaymentAmount)
    }

    val recommendedAmount = recommendedAmountState(recommendedPayment, moneyFormatter, lordeRioInfo)

    val changedScheduleExplainer =
        if (details.isChangedSchedule) {
            TalleTecPaymentViewState.NextPaymentExplainer(
                day = details.paymentDay,
                amount = nextPaymentAmount,
            )
        } else {
            null
        }

    return TalleTecPaymentViewState.Explainer(
        nextPayment = changedScheduleExplainer,
        currentPaymentAmount = currentPaymentAmount,
        recommendedPayment = recommendedAmount,
    )
}

/**
 * Two independent effects: one reports the screen view each time repeatOnLifecycle runs its block,
 * and the other passes every event on the flow to analytics.
 */
@Composable
private fun trackAnalytics(
    analytics: AnalyticsProvider,
    events: Flow<TalleTecPaymentEvent>,
) {
    val platformLifecycle = getLocalPlatformLifecycle()
    LaunchedEffect(platformLifecycle) {
        platformLifecycle.repeatOnLifecycle {
            analytics.trackScreen(AnalyticsScreen.TalleTecChangePayment)
        }
    }
    LaunchedEffect(events) {
        // A new AnalyticsStateCollector is created for each event rather than shared across
        // events.
        events.collect { event ->
            AnalyticsStateCollector(analytics).emit(event)
        }
    }
}

/**
 * Validates an entered amount. Null gives NoneState. An amount within minAmount..100000 subunits
 * gives ValidState. Otherwise the message depends on whether a minimum payment exists. For
 * example, with minAmount 2500 and a minimum payment, 2000 shows the minimum-payment explainer;
 * with no minimum, 100001 shows the unavailable message.
 */
internal fun amountState(
    currency: Currency2,
    amount: Money?,
    minAmount: Long,
    recommendedPayment: RecommendedPaymentDetails,
    moneyFormatter: MoneyFormatter,
): PaymentAmountFieldState =
    amount?.let {
        // Both ends of the range are inclusive, so exactly minAmount or exactly 100000 subunits is
        // valid.
        if (it.subunitAmount in minAmount..100000L) {
            PaymentAmountFieldState.ValidState
        } else if (recommendedPayment.minimumPayment != null) {
            PaymentAmountFieldState.InvalidState(
                message = PaymentAmountFieldState.InvalidState.InvalidMessage.MinimumPaymentExplainer(
                    minimumPayment = moneyFormatter.format2(amount = recommendedPayment.minimumPayment!!),
                ),
            )
        } else {
            // These message bounds are fixed at 1 and 100000 subunits, which match the valid range
            // whenever no minimum payment exists and minAmount has taken its default of 1.
            val minimum = Money(1L, currency)
            val maximum = Money(100000L, currency)
            PaymentAmountFieldState.InvalidState(
                message = PaymentAmountFieldState.InvalidState.InvalidMessage.PaymentAmountUnavailable(
                    minimumPayment = moneyFormatter.format2(amount = minimum),
                    maximumPayment = moneyFormatter.format2(amount = maximum),
                ),
            )
        }
    } ?: PaymentAmountFieldState.NoneState

/**
 * Loads the payment details for the ledger and refreshes the payment schedules in parallel. Any
 * schedule refresh failure is held in apiToast, which is shown only while the details are still
 * loading.
 */
@Composable
private fun ledgerLoaded(
    events: Flow<TalleTecPaymentEvent>,
    account: Account,
    ledger: Ledger,
    marketConfig: MarketConfig,
    scheme: DirectDebitScheme,
    currency: Currency2,
    detailsRepository: TalleTecDetailsRepository,
    lordeRioInfo: LordeRioInfo,
    talleTecRepository: TalleTecRepository,
    paymentAdequacyRepository: PaymentAdequacyRepository?,
    paymentSchedules: PaymentScheduleRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    clock: Clock,
    timeZone: TimeZone,
    logger: AppLogger,
): TalleTecPaymentViewState {
    val apiToast: MutableState<Toast2?> = remember {
        mutableStateOf(null)
    }

    // The date is taken from the clock once per change of these keys, so the fetch is not redone
    // if the day rolls over while the keys stay the same.
    val detailsState = remember(detailsRepository, timeZone, account, ledger, clock) {
        detailsRepository.fetchReductions(account, ledger, clock.now().toLocalDateTime(timeZone).date)
    }.collectAsState(null)

    // Runs on entry and again whenever the schedules repository, ledger or account changes. An
    // OperationError is mapped to a specific reason, and any other DomainException gives the
    // generic failure toast.
    LaunchedEffect(paymentSchedules, ledger, account) {
        try {
            refreshPaymentSchedules(
                account,
                ledger,
                paymentSchedules,
            )
        } catch (error: OperationError) {
            logger.logError("Failed to refresh payment schedules $error")
            apiToast.value = errorState(error.apiErrorState(logger))
        } catch (error: DomainException) {
            logger.logError("Failed to refresh payment schedules $error")
            apiToast.value = errorState()
        }
    }

    // Clears the refresh failure once the UI reports the toast as shown. The same ToastShown event
    // also clears the toast held in recommendedPaymentLoaded.
    LaunchedEffect(events, apiToast) {
        events.filterIsInstance<TalleTecPaymentEvent.ToastShown>().collect {
            apiToast.value = null
        }
    }

    val details = detailsState.value

    return if (details == null) {
        TalleTecPaymentViewState(
            false,
            true,
            scheme,
            null,
            TalleTecPaymentViewState.Explainer(),
            false,
            apiToast.value,
            null,
        )
    } else {
        detailsLoaded(
            events,
            account,
            ledger,
            marketConfig,
            currency,
            scheme,
            details,
            talleTecRepository,
            lordeRioInfo,
            paymentAdequacyRepository,
            paymentSchedules,
            moneyFormatter,
            featureFlagManager,
            logger,
        )
    }
}

/**
 * Holds the editable form state, namely the amount, its validity and the payment day, and runs the
 * submit flow. Each event type updates this state through its own collector, and the returned view
 * state is built from the current values on each recomposition.
 */
@Composable
private fun recommendedPaymentLoaded(
    account: Account,
    ledger: Ledger,
    marketConfig: MarketConfig,
    currency: Currency2,
    scheme: DirectDebitScheme,
    details: TalleTecPaymentDetails,
    recommendedPayment: RecommendedPaymentDetails,
    events: Flow<TalleTecPaymentEvent>,
    talleTecRepository: TalleTecRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    lordeRioInfo: LordeRioInfo,
    paymentSchedules: PaymentScheduleRepository,
    logger: AppLogger,
): TalleTecPaymentViewState {
    // Reset whenever a new details instance arrives, and that reset in turn resets amount,
    // amountFieldState and paymentDay through their keys.
    val paymentDetails: MutableState<TalleTecPaymentDetails> = remember(details) {
        mutableStateOf(details)
    }
    // Starts at the recommended amount, and starts again from it whenever the details or the
    // recommendation change.
    val amount: MutableState<Money?> = remember(paymentDetails, recommendedPayment) {
        mutableStateOf(recommendedPayment.recommendedAmount)
    }
    // For example, a minimum payment of 3000 subunits makes 3000 the lower bound; with no minimum
    // payment the bound is 1.
    val minAmount: Long = recommendedPayment.minimumPayment?.subunitAmount ?: 1L
    // The initial validity is computed from the starting amount, so the button and field are
    // consistent before any edit.
    val amountFieldState: MutableState<PaymentAmountFieldState> = remember(paymentDetails, recommendedPayment) {
        mutableStateOf(amountState(currency, amount.value, minAmount, recommendedPayment, moneyFormatter))
    }
    val paymentDay: MutableState<Int> = remember(paymentDetails) {
        mutableStateOf(paymentDetails.value.paymentDay)
    }
    val toast: MutableState<Toast2?> = remember {
        mutableStateOf(null)
    }

    // Updates the amount and its validity together, so the button state never sees one without the
    // other. A null amount in the event gives NoneState.
    LaunchedEffect(events, amount, amountFieldState) {
        events.filterIsInstance<TalleTecPaymentEvent.AmountChanged>().collect { event ->
            amount.value = event.amount
            amountFieldState.value = amountState(currency, event.amount, minAmount, recommendedPayment, moneyFormatter)
        }
    }

    LaunchedEffect(events, amount, amountFieldState) {
        events.filterIsInstance<TalleTecPaymentEvent.PaymentDayChanged>().collect { event ->
            paymentDay.value = event.day
        }
    }

    // The update must succeed before the schedules are refreshed. The success toast follows only
    // when both calls succeed. An OperationError or any other DomainException from either call
    // shows a failure toast instead.
    LaunchedEffect(events, amount, paymentDay) {
        events.filterIsInstance<TalleTecPaymentEvent.SubmitPaymentDetailsClicked>().collect {
            // Skips the submission when no amount is entered, and shows no toast in that case.
            val newAmount = amount.value ?: return@collect
            val newDay = paymentDay.value
            try {
                // The subunit amount is sent as an Int together with the selected day.
                talleTecRepository.updateSubunitAmount(account.number, marketConfig, ledger, newAmount.subunitAmount.toInt(), newDay)
                refreshPaymentSchedules(account, ledger, paymentSchedules)
                // Reached only when both the update and the refresh succeed; the toast reports the
                // amount and day that were just submitted.
                toast.value = successToast(newAmount, newDay, moneyFormatter)
            } catch (error: OperationError) {
                toast.value = errorState(error.apiErrorState(logger))
            } catch (error: DomainException) {
                logger.logError("Failed to update payment details $error")
                toast.value = errorState()
            }
        }
    }

    // Clears the submit result toast once the UI confirms it has been shown, so a toast is not
    // shown twice.
    LaunchedEffect(events, toast) {
        events.filterIsInstance<TalleTecPaymentEvent.ToastShown>().collect {
            toast.value = null
        }
    }

    // The field's currency comes from the next payment amount in the details, and its third
    // argument is the formatted recommended amount.
    val amountField = TalleTecPaymentViewState.Form.PaymentAmountField(
        amount.value,
        paymentDetails.value.nextPaymentAmount.currency,
        moneyFormatter.format2(recommendedPayment.recommendedAmount),
        amountFieldState.value,
    )
    val paymentDayField = TalleTecPaymentViewState.Form.PaymentDayField(paymentDay.value)
    val submitButton = TalleTecPaymentViewState.Form.Button(
        validationButtonState(
            paymentDetails.value,
            amount.value,
            amountFieldState.value,
            paymentDay.value,
        ),
    )
    val form = TalleTecPaymentViewState.Form(paymentDayField, amountField, submitButton)

    val explainer = explainerState(paymentDetails.value, recommendedPayment, moneyFormatter, lordeRioInfo)

    val changeNoticeEnabled: Boolean = collectFeatureFlagAsState(
        featureFlagManager,
        DirectDebitPaymentChangeNoticeEnabledFlag,
    ).value

    val navigation = navigationState(events)

    // Loaded state: the form is present, and the second boolean is false, unlike in the
    // placeholder states.
    return TalleTecPaymentViewState(
        false,
        false,
        scheme,
        form,
        explainer,
        changeNoticeEnabled,
        toast.value,
        navigation,
    )
}

/**
 * Wraps the formatted suggested amount for display on its own.
 */
private fun suggestedAmountState(
    suggestedAmount: Money,
    moneyFormatter: MoneyFormatter,
): RecommendedAmount {
    return RecommendedAmount.RecommendedAmountSingle(
        suggestedAmount = moneyFormatter.format2(suggestedAmount),
    )
}

/**
 * Subtracts the reduction from the suggested amount and clamps the result at zero. For example, a
 * suggestion of 5000 subunits with a reduction of 6500 gives -1500, which becomes 0, so the pair
 * shown is the formatted 5000 and 0.
 */
private fun reducedAmountState(
    suggestedAmount: Money,
    reduction: Money,
    moneyFormatter: MoneyFormatter,
): RecommendedAmount.ReducedRecommendedAmount {
    val reducedAmount = suggestedAmount.minus(reduction)
    // The reduced amount never goes below zero
    val clampedAmount =
        if (reducedAmount.subunitAmount < 0L) {
            Money(0L, suggestedAmount.currency)
        } else {
            reducedAmount
        }
    return RecommendedAmount.ReducedRecommendedAmount(
        moneyFormatter.format2(suggestedAmount),
        moneyFormatter.format2(clampedAmount),
    )
}

/**
 * Enables submit only when an amount is entered and either the amount is valid and differs from
 * the next payment amount, or the day differs from the current one. For example, with a next
 * amount of 4000 and day 5, entering 4000 with day 12 enables it, while an invalid 4500 with day 5
 * does not.
 */
@Composable
private fun validationButtonState(
    details: TalleTecPaymentDetails,
    amount: Money?,
    amountFieldState: PaymentAmountFieldState,
    selectedPaymentDay: Int,
): Boolean {
    val changedAmount =
        (
            amount == null ||
                !(details.nextPaymentAmount.subunitAmount == amount.subunitAmount)
        ) && amountFieldState is PaymentAmountFieldState.ValidState
    val changedDay =
        details.paymentDay != selectedPaymentDay

    return amount != null && (changedAmount || changedDay)
}

/**
 * Carries the formatted amount and the day for the success message.
 */
private fun successToast(
    amount: Money,
    day: Int,
    moneyFormatter: MoneyFormatter,
): Toast2 = Toast2.Success(moneyFormatter.format2(amount), day)

/**
 * With no argument, the reason is Unknown; this is used for failures that are not OperationErrors.
 */
internal fun errorState(
    errorMessage: FailureReason = FailureReason.Unknown,
): Toast2 = Toast2.Failure(errorMessage)

// Maps the API's error message to a localised failure reason
internal fun OperationError.apiErrorState(logger: AppLogger): FailureReason {
    // For a composite error only the first component error is used, and first() throws
    // NoSuchElementException if that list is empty.
    val componentError = when (val error = this.error) {
        is CompositeComponentError -> error.componentErrors.first()
        is ComponentError -> error
    }
    val message = componentError.message
    // The checks run in order and ignore case, and the first phrase found in the message decides
    // the reason. A message matching none of them is recorded as an exception and maps to Unknown.
    return when {
        message.contains("is not an account number", ignoreCase = true) ->
            FailureReason.AccountNumberFormat
        message.contains("this feature is not available to business accounts", ignoreCase = true) ->
            FailureReason.BusinessAccountNotSupported
        message.contains("this monthly amount is too large", ignoreCase = true) ->
            FailureReason.AmountTooHigh
        message.contains("the minimum amount permitted", ignoreCase = true) ->
            FailureReason.AmountTooLow
        message.contains("is not between", ignoreCase = true) ->
            FailureReason.DateNotInRange
        message.contains("it looks like you don't have any active or future schedules", ignoreCase = true) ->
            FailureReason.NoSchedules
        message.contains("decreasing the payment amount for accounts in debit", ignoreCase = true) ->
            FailureReason.AccountInDebit
        message.contains("this payment amount requires approval", ignoreCase = true) ->
            FailureReason.RequiresApproval
        message.contains("Invalid data", ignoreCase = true) ->
            FailureReason.InvalidData
        message.contains("Sorry, the payment amount must cover", ignoreCase = true) ->
            FailureReason.AmountMustCoverUsage
        else -> {
            logger.recordException(Exception("Missing API error localisation: $message"))
            FailureReason.Unknown
        }
    }
}

/**
 * Shared by the refresh on entry in ledgerLoaded and by the refresh after a successful update.
 */
internal suspend fun refreshPaymentSchedules(
    account: Account,
    ledger: Ledger,
    paymentSchedulesRepository: PaymentScheduleRepository,
) {
    paymentSchedulesRepository.fetchPaymentSchedules(account.number, ledger, true, true)
}

/**
 * Waits for the account's selected ledger and returns the placeholder state until it has been
 * emitted.
 */
@Composable
private fun accountLoaded(
    events: Flow<TalleTecPaymentEvent>,
    account: Account,
    marketConfig: MarketConfig,
    scheme: DirectDebitScheme,
    currency: Currency2,
    paymentAdequacyRepository: PaymentAdequacyRepository?,
    paymentSchedules: PaymentScheduleRepository,
    ledgerRepository: LedgerRepository,
    detailsRepository: TalleTecDetailsRepository,
    talleTecRepository: TalleTecRepository,
    moneyFormatter: MoneyFormatter,
    featureFlagManager: FeatureFlagManager2,
    lordeRioInfo: LordeRioInfo,
    clock: Clock,
    timeZone: TimeZone,
    logger: AppLogger,
): TalleTecPaymentViewState {
    // The flow is rebuilt only when the repository or account changes, and it gives null before
    // its first emission.
    val ledger = remember(ledgerRepository, account) {
        ledgerRepository.getSelectedLedger(account.number)
    }.collectAsState(null).value

    return if (ledger == null) {
        TalleTecPaymentViewState(
            false,
            true,
            scheme,
            null,
            TalleTecPaymentViewState.Explainer(),
            false,
            null,
            null,
        )
    } else {
        ledgerLoaded(
            events,
            account,
            ledger,
            marketConfig,
            scheme,
            currency,
            detailsRepository,
            lordeRioInfo,
            talleTecRepository,
            paymentAdequacyRepository,
            paymentSchedules,
            moneyFormatter,
            featureFlagManager,
            clock,
            timeZone,
            logger,
        )
    }
}

/**
 * Entry point: starts analytics tracking, resolves the market config, currency and direct-debit
 * scheme, and checks that the config and the optional adequacy repository agree, before waiting
 * for the current account.
 */
@Composable
internal fun viewState(
    events: Flow<TalleTecPaymentEvent>,
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    detailsRepository: TalleTecDetailsRepository,
    lordeRioInfo: LordeRioInfo,
    talleTecRepository: TalleTecRepository,
    featureFlagManager: FeatureFlagManager2,
    marketRepository: MarketRepository,
    paymentAdequacyRepository: PaymentAdequacyRepository?,
    paymentSchedules: PaymentScheduleRepository,
    clientConfig: ClientConfig,
    moneyFormatter: MoneyFormatter,
    clock: Clock,
    timeZone: TimeZone,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): TalleTecPaymentViewState {
    trackAnalytics(analytics, events)

    val accountState = remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(null)

    // Read once per repository instance; later changes to the selection are not observed here.
    val marketConfig = remember(marketRepository) {
        marketRepository.getSelectedKraken()
    }
    // Both the currency and the scheme are derived from the same remembered config, so they change
    // together.
    val currency = remember(marketConfig) {
        marketConfig.currency
    }
    val scheme = remember(marketConfig) {
        marketConfig.country.toDirectDebitScheme()
    }

    // The repository is only used when the client config enables it, and must then be present
    val enabledPaymentAdequacyRepository = remember(paymentAdequacyRepository, clientConfig) {
        val property = usePaymentAdequacyProperty
        val enabled = property.get(clientConfig)
        val propertyName = property.name
        val propertyValue = property.get(clientConfig)
        val dependencyName = PaymentAdequacyRepository::class.simpleName ?: "UnknownType"
        // Throws IllegalArgumentException during composition if the config enables the property
        // but no repository was supplied.
        require(!(propertyValue && paymentAdequacyRepository == null)) {
            "When `$propertyName` is set to `$propertyValue` then the optional dependency - `$dependencyName` must be provided for this client."
        }
        // A supplied repository is ignored when the property is off, which gives downstream steps
        // null.
        if (enabled) paymentAdequacyRepository else null
    }

    val account = accountState.value
    // Until the account flow emits, the placeholder state is returned, though it already carries
    // the resolved scheme.
    return if (account == null) {
        TalleTecPaymentViewState(
            false,
            true,
            scheme,
            null,
            TalleTecPaymentViewState.Explainer(),
            false,
            null,
            null,
        )
    } else {
        accountLoaded(
            events,
            account,
            marketConfig,
            scheme,
            currency,
            enabledPaymentAdequacyRepository,
            paymentSchedules,
            ledgerRepository,
            detailsRepository,
            talleTecRepository,
            moneyFormatter,
            featureFlagManager,
            lordeRioInfo,
            clock,
            timeZone,
            logger,
        )
    }
}
