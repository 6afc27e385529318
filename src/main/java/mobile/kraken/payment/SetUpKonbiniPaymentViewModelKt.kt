/*
 * Builds the state of the Konbini payment-day setup screen through a chain of composable
 * functions, each returning a ViewState. Data flows from the current account number to the
 * account's first payment schedule, which picks one of two branches: an editable-day branch backed
 * by a ChangeDayOfMonthViewModel, or a fixed-day branch that uses the schedule's own payment day.
 * Both branches collect the same actions flow in separate effects. ConfirmTapped sends
 * updatePaymentDay, MessageShown clears the result (and after a success requests the
 * payment-settings screen), and NavigationFinished clears that request. A missing account, missing
 * schedule or missing payment day yields Loading instead.
 */
package mobile.kraken.payment

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.error.DomainException
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.money2.Currency2
import billing.payments.AccountPaymentApi
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.Event as Action
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.Screen
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.ViewState

/**
 * Returns Loading until the current account has a number, then delegates to accountLoaded. The
 * currency is read once per repository instance and is not observed for later changes.
 */
@Composable
fun setUpKonbiniPaymentViewState(
    actions: Flow<Action>,
    accountRepository: AccountRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
    accountPaymentApi: AccountPaymentApi,
    paymentScheduleRepository: PaymentScheduleRepository,
    logger: AppLogger,
): ViewState {
    // Starts as null, so the first composition always returns Loading, and a missing current
    // account keeps the screen loading.
    val accountNumber by
        remember(accountRepository) { accountRepository.observeCurrentAccount().map { it?.number } }
            .collectAsState(null)
    val currency =
        remember(krakenSelectionRepository) {
            krakenSelectionRepository.getSelectedKraken().currency
        }
    // Copied into a local so the smart cast to a non-null String holds, which a delegated property
    // does not allow.
    return when (val accountNumberLocal = accountNumber) {
        null -> ViewState.Loading
        else ->
            accountLoaded(
                accountNumber = accountNumberLocal,
                currency = currency,
                actions = actions,
                changeDayOfMonthViewModelFactory = changeDayOfMonthViewModelFactory,
                accountPaymentApi = accountPaymentApi,
                paymentScheduleRepository = paymentScheduleRepository,
                logger = logger,
            )
    }
}

/**
 * Chooses the screen variant from the account's payment schedules, using only the first schedule
 * when several exist.
 */
@Composable
private fun accountLoaded(
    accountNumber: String,
    currency: Currency2,
    actions: Flow<Action>,
    changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
    accountPaymentApi: AccountPaymentApi,
    paymentScheduleRepository: PaymentScheduleRepository,
    logger: AppLogger,
): ViewState {
    // Keyed on account and currency so that a new account number replaces the schedule flow. The
    // initial value makes the first frame Loading before any emission.
    val scheduleState =
        remember(paymentScheduleRepository, accountNumber, currency) {
            paymentScheduleRepository.paymentSchedules(accountNumber, null, currency = currency)
                .map { schedules ->
                    if (schedules.isEmpty()) ScheduleState.Empty else ScheduleState.Loaded(schedules.first())
                }
        }.collectAsState(ScheduleState.Loading)
    // Refreshes the account's payment schedules; failures are only reported.
    LaunchedEffect(scheduleState, paymentScheduleRepository, accountNumber, logger) {
        // Only DomainException is caught, and the screen's state comes solely from the observed
        // flow, not from this call's result.
        try {
            paymentScheduleRepository.fetchPaymentSchedules(accountNumber, null)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    return when (val state = scheduleState.value) {
        ScheduleState.Loading -> ViewState.Loading
        // An account with no schedules gets the error view, not a way to create a schedule.
        ScheduleState.Empty -> ViewState.Error
        is ScheduleState.Loaded ->
            when (state.schedule.isVariablePaymentAmount) {
                // Non-variable amount: the user chooses the day through the day-of-month picker.
                false ->
                    editableDateView(
                        accountPaymentApi = accountPaymentApi,
                        actions = actions,
                        changeDayOfMonthViewModelFactory = changeDayOfMonthViewModelFactory,
                        accountNumber = accountNumber,
                        logger = logger,
                    )
                // Variable amount: the day is taken from the schedule and only confirmed.
                true ->
                    fixedDayView(
                        accountNumber = accountNumber,
                        actions = actions,
                        schedule = state.schedule,
                        accountPaymentApi = accountPaymentApi,
                        logger = logger,
                    )
            }
    }
}

/**
 * Creates the picker view model once per factory with no preset day and feeds it only the
 * picker-related actions.
 */
@Composable
private fun changeDayOfMonthView(
    actions: Flow<Action>,
    changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
): ChangeDayOfMonthViewModel.ViewState {
    val viewModel =
        remember(changeDayOfMonthViewModelFactory) {
            changeDayOfMonthViewModelFactory.create(initialDay = null)
        }
    // The mapped flow is remembered per actions flow, so recomposition does not build a new one
    // each time.
    val changeDayOfMonthActions = mapToChangeDayOfMonthAction(actions = actions)
    val changeDayOfMonthState = viewModel.viewState(events = changeDayOfMonthActions)
    return changeDayOfMonthState
}

@Composable
private fun editableDateView(
    accountPaymentApi: AccountPaymentApi,
    actions: Flow<Action>,
    changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
    accountNumber: String,
    logger: AppLogger,
): ViewState.EditableDay {
    val changeDayOfMonthState =
        changeDayOfMonthView(
            actions = actions,
            changeDayOfMonthViewModelFactory = changeDayOfMonthViewModelFactory,
        )
    // Tracks the picker's selected value. Because it is a key of the confirm effect below, a new
    // selection restarts that collector, so ConfirmTapped sends the latest day.
    val dayOfMonth by
        remember(changeDayOfMonthState) {
            derivedStateOf { changeDayOfMonthState.value }
        }
    // result holds the outcome of the last confirm until a MessageShown action clears it. screen
    // holds a pending navigation target until NavigationFinished arrives.
    val result = remember {
        mutableStateOf<ViewState.Result?>(null)
    }
    val screen = remember {
        mutableStateOf<Screen?>(null)
    }
    LaunchedEffect(actions, accountPaymentApi, accountNumber, dayOfMonth) {
        actions.filterIsInstance<Action.ConfirmTapped>().collect {
            try {
                // Example: the user picks 15 and taps confirm, so updatePaymentDay is called with
                // dayOfMonth 15. Success sets result to Success, and Failure carries its message
                // into Result.Error.
                when (val result2 = accountPaymentApi.updatePaymentDay(accountNumber = accountNumber, dayOfMonth = dayOfMonth)) {
                    is PaymentResult.Failure -> result.value = ViewState.Result.Error(result2.message)
                    PaymentResult.Success -> result.value = ViewState.Result.Success
                }
            } catch (e: DomainException) {
                logger.reportError(e)
                // An exception without a message yields an Error with an empty string rather than
                // null.
                result.value = ViewState.Result.Error(e.message ?: "")
            }
        }
    }
    // Navigation is requested only after the success message has been shown. Dismissing an error
    // just clears it, leaving the user on this screen to retry.
    LaunchedEffect(actions, result, screen) {
        actions.filterIsInstance<Action.MessageShown>().collect {
            if (result.value is ViewState.Result.Success) {
                result.value = null
                screen.value = Screen.PaymentSettings
            } else {
                result.value = null
            }
        }
    }
    // Clears the pending target once navigation has finished, so later states report no screen.
    LaunchedEffect(actions, screen) {
        actions.filterIsInstance<Action.NavigationFinished>().collect {
            screen.value = null
        }
    }
    // Reading result and screen here means a change to either recomposes this function and
    // produces a new EditableDay.
    return ViewState.EditableDay(
        dayOfMonthState = changeDayOfMonthState,
        accountNumber = accountNumber,
        result = result.value,
        screen = screen.value,
    )
}

/**
 * Returns Loading while the schedule has no payment day; otherwise it returns the fixed-day
 * content for that day.
 */
@Composable
private fun fixedDayView(
    accountNumber: String,
    actions: Flow<Action>,
    schedule: PaymentSchedule,
    accountPaymentApi: AccountPaymentApi,
    logger: AppLogger,
): ViewState {
    // Keyed on schedule, so a newly emitted schedule object gives a fresh derived value.
    val paymentDay by remember(schedule) {
        derivedStateOf { schedule.paymentDay }
    }
    return when (val day = paymentDay) {
        null -> ViewState.Loading
        else ->
            paymentDayLoadedContent(
                accountPaymentApi = accountPaymentApi,
                actions = actions,
                accountNumber = accountNumber,
                dayOfMonth = day,
                logger = logger,
            )
    }
}

/**
 * Mirrors the confirm, message and navigation handling of editableDateView, but sends the fixed
 * dayOfMonth passed in rather than a picked one.
 */
@Composable
private fun paymentDayLoadedContent(
    accountPaymentApi: AccountPaymentApi,
    actions: Flow<Action>,
    accountNumber: String,
    dayOfMonth: Int,
    logger: AppLogger,
): ViewState.FixedDay {
    val result = remember {
        mutableStateOf<ViewState.Result?>(null)
    }
    val screen = remember {
        mutableStateOf<Screen?>(null)
    }
    // dayOfMonth is a key, so a changed schedule day restarts the collector with the new value.
    // For example, if day 10 changes to 25, the next ConfirmTapped sends 25.
    LaunchedEffect(actions, accountPaymentApi, accountNumber, dayOfMonth) {
        actions.filterIsInstance<Action.ConfirmTapped>().collect {
            try {
                when (val result2 = accountPaymentApi.updatePaymentDay(accountNumber = accountNumber, dayOfMonth = dayOfMonth)) {
                    is PaymentResult.Failure -> result.value = ViewState.Result.Error(result2.message)
                    PaymentResult.Success -> result.value = ViewState.Result.Success
                }
            } catch (e: DomainException) {
                logger.reportError(e)
                result.value = ViewState.Result.Error(e.message ?: "")
            }
        }
    }
    LaunchedEffect(actions, result, screen) {
        actions.filterIsInstance<Action.MessageShown>().collect {
            if (result.value is ViewState.Result.Success) {
                result.value = null
                screen.value = Screen.PaymentSettings
            } else {
                result.value = null
            }
        }
    }
    LaunchedEffect(actions, screen) {
        actions.filterIsInstance<Action.NavigationFinished>().collect {
            screen.value = null
        }
    }
    // result and screen are remembered without keys, so they persist across changes to dayOfMonth
    // while this call stays in the composition.
    return ViewState.FixedDay(
        dayOfMonth = dayOfMonth,
        accountNumber = accountNumber,
        result = result.value,
        screen = screen.value,
    )
}

/**
 * Translates screen actions into the picker view model's own events and is remembered per actions
 * flow.
 */
@Composable
private fun mapToChangeDayOfMonthAction(
    actions: Flow<Action>,
): Flow<mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewEvent> =
    remember(actions) {
        // mapNotNull drops every action other than DayEdited, PickerClosed and PickerOpened, so
        // confirm, message and navigation actions never reach the picker view model.
        actions.mapNotNull {
            when (it) {
                is Action.DayEdited ->
                    mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewEvent.DayEdited(
                        dayOfMonth = it.dayOfMonth,
                    )
                Action.PickerClosed ->
                    mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewEvent.PickerClosed
                Action.PickerOpened ->
                    mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewEvent.PickerOpened
                else -> null
            }
        }
    }
