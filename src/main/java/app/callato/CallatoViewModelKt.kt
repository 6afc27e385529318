/*
 * Builds the carer screen's view state inside Compose from an account repository, an event flow
 * and a live chart factory. The account list is watched first: no account means
 * IneligibleForCallato, and the first account drives a fetch whose outcome is combined with
 * observed usage details. An OperationError wrapping NotRegisteredError switches to loading
 * onboarding details. Other errors become IneligibleForCallato or ErrorGeneric. Start-onboarding
 * and navigation-handled events set and clear a navigation target, and refresh clicks re-run both
 * the fetch and the onboarding details load.
 */
package app.callato

import accounts.AccountState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPointId
import app.energy.meter.SmartMeterPoint
import app.error.DomainException
import app.error.OperationError
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentLifecycle
import app.mvi.repeat
import utility.consumption.UtilityResource
import app.timeperiod.UsagePeriod
import billing.errors.ApiError
import caredata.AccountDetails
import caredata.IneligibleError
import caredata.NotRegisteredError
import caredata.UsageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import callato.CallatoRepository
import usage.viewmodel.LiveUsageViewModel
import usage.viewmodel.LiveUsageViewState

// Only success or failure of the repository call is reported; its result is not kept.
private suspend fun fetchUsage(repository: CallatoRepository, caredForAccount: String): Any {
	// Callers tell the outcome apart by type: FetchUsageSucceeded on success, or a
	// DeviceConnectionState holding the DomainException. Any other exception is not caught and
	// propagates into the calling effect.
	return try {
		repository.enroll(caredForAccount)
		FetchUsageSucceeded
	} catch (c: DomainException) {
		DeviceConnectionState(c)
	}
}

private suspend fun loadOnboardingInfo(repository: CallatoRepository, state: MutableState<Result<AccountDetails>?>, caredForAccount: String, logger: AppLogger) {
	// Clearing to null first makes the screen show Loading while a reload, including one started
	// by a refresh, is in flight.
	state.value = null
	// Only DomainException is logged and stored as a failure, so a stored failure always holds a
	// DomainException.
	val result = try {
		val status = repository.fetchStatus(caredForAccount)
		Result.success(status)
	} catch (c: DomainException) {
		logger.reportError(c)
		Result.failure(c)
	}
	state.value = result
}

// Fetches once per account, again on every refresh click, and each time the lifecycle restarts.
@Composable
private fun fetchUsageInfo(events: Flow<OnboardingEvent>, caredForAccount: String, repository: CallatoRepository): State<Any> {
	// The HeatpumpProvisioningRepository object is the in-progress marker that
	// produceUsageInfoState maps to Loading, so the first frames show Loading until a fetch
	// returns.
	val state = remember { mutableStateOf<Any>(HeatpumpProvisioningRepository) }
	LaunchedEffect(caredForAccount, repository, block = {
		state.value = fetchUsage(repository, caredForAccount)
	})
	// Each effect is keyed on the account and repository, so changing either cancels the running
	// work and starts it again for the new values.
	LaunchedEffect(events, caredForAccount, repository, block = {
		events.filterIsInstance<OnboardingEvent.RefreshClicked>().collect {
			// Resetting to the marker first replaces a previous error or success with Loading for
			// the length of the retry.
			state.value = HeatpumpProvisioningRepository
			state.value = fetchUsage(repository, caredForAccount)
		}
	})
	val lifecycle = currentLifecycle()
	LaunchedEffect(lifecycle, caredForAccount, repository, block = {
		lifecycle.repeat {
			state.value = fetchUsage(repository, caredForAccount)
		}
	})
	return state
}

@Composable
private fun produceNavigationState(events: Flow<OnboardingEvent>): State<OnboardingNavState?> {
	// null means no navigation is pending.
	val state = remember { mutableStateOf<OnboardingNavState?>(null) }
	LaunchedEffect(events, block = {
		events.collect {
			// Other events are ignored, so a target stays set until NavigationHandled clears it.
			when (it) {
				is OnboardingEvent.StartOnboardingClicked -> {
					state.value = OnboardingNavState.OhmOnboarding(it.propertyId)
				}
				is OnboardingEvent.NavigationHandled -> {
					state.value = null
				}
                else -> {}
			}
		}
	})
	return state
}

@Composable
private fun produceUsageInfoState(events: Flow<OnboardingEvent>, caredForAccount: String, repository: CallatoRepository): State<BillingSummary> {
	val fetchState = fetchUsageInfo(events, caredForAccount, repository)
	// Remembering the flow keeps recomposition from creating a new flow, which would restart
	// collection.
	val usageFlow = remember(repository, caredForAccount) {
		repository.observeAccountDetails(caredForAccount)
	}
	val usage = usageFlow.collectAsState<UsageInfo, UsageInfo?>(null)
	return remember(fetchState, usage) {
		derivedStateOf {
			// The fetch outcome takes priority over observed usage. If the fetch failed, Error is
			// shown even when usage is present. If it succeeded but usage has not arrived yet,
			// Loading is shown.
			when {
				fetchState.value is HeatpumpProvisioningRepository -> BillingSummary.Loading
				fetchState.value is DeviceConnectionState -> BillingSummary.Error((fetchState.value as DeviceConnectionState).error)
				usage.value != null -> BillingSummary.Loaded(usage.value!!)
				else -> BillingSummary.Loading
			}
		}
	}
}

@Composable
private fun caredForAccountLoaded(
	events: Flow<OnboardingEvent>,
	caredForAccount: String,
	repository: CallatoRepository,
	logger: AppLogger,
	factory: LiveUsageViewModel.LiveUsageViewModelFactory
): CallatoViewState {
	return when (val status = produceUsageInfoState(events, caredForAccount, repository).value) {
		BillingSummary.Loading -> CallatoViewState.Loading
		is BillingSummary.Error -> {
			val error = status.error
			// Only this error case leads to the onboarding path. Every other error goes through
			// toErrorState.
			if (error is OperationError && error.error is NotRegisteredError) {
				notRegisteredErrorState(events, caredForAccount, repository, logger)
			} else {
				toErrorState(error)
			}
		}
		is BillingSummary.Loaded -> {
			usageInfoLoadedState(events, status.usage, factory)
		}
	}
}

@Composable
private fun notRegisteredErrorState(
	events: Flow<OnboardingEvent>,
	caredForAccount: String,
	repository: CallatoRepository,
	logger: AppLogger,
): CallatoViewState {
	val navState = produceNavigationState(events)
	// Keying on the account resets the result to null, and so to Loading, when the account
	// changes.
	val onboardingInfoState = remember(caredForAccount) {
		mutableStateOf<Result<AccountDetails>?>(null)
	}
	LaunchedEffect(caredForAccount, onboardingInfoState, repository, logger, block = {
		loadOnboardingInfo(repository, onboardingInfoState, caredForAccount, logger)
	})
	LaunchedEffect(events, caredForAccount, onboardingInfoState, repository, logger, block = {
		events.filterIsInstance<OnboardingEvent.RefreshClicked>().collect {
			loadOnboardingInfo(repository, onboardingInfoState, caredForAccount, logger)
		}
	})
	val onboardingInfo = onboardingInfoState.value
	return when {
		// Before the first load finishes, or during a reload, the result is null.
		onboardingInfo == null -> CallatoViewState.Loading
		else -> onboardingInfo.fold(
			onSuccess = {
				CallatoViewState.ErrorOhmNotRegistered(
					it.propertyId,
					titleCase(it.propertyAddress),
					navState.value
				)
			},
			onFailure = {
				if (it is DomainException) toErrorState(it) else CallatoViewState.ErrorGeneric
			}
		)
	}
}

@Composable
private fun liveChartViewState(deviceId: String, factory: LiveUsageViewModel.LiveUsageViewModelFactory): LiveUsageViewState {
	// The chart uses a fixed electricity, import-only meter with a five-minute and a one-day
	// period; only deviceId comes from the loaded usage.
	val meter = SmartMeterPoint(
		MeterPointId(""),
		"",
		null,
		UtilityResource.Electricity,
		true,
		true,
		true,
		setOf(FlowDirection.Import),
		true,
		DateTimePeriod(minutes = 5),
		DateTimePeriod(days = 1)
	)
	val period = UsagePeriod.LastThirtyMinutes
	val viewModel = remember(meter, factory) {
		factory.create(meter, deviceId, period, TimeZone.currentSystemDefault())
	}
	// The chart is given an empty event flow, so it receives no user events from this screen.
	return viewModel.viewState(emptyFlow())
}

@Composable
private fun usageInfoLoadedState(
	events: Flow<OnboardingEvent>,
	usage: UsageInfo,
	factory: LiveUsageViewModel.LiveUsageViewModelFactory
): CallatoViewState {
	// The loaded screen can also start onboarding navigation, so it collects the same navigation
	// target.
	val navState = produceNavigationState(events)
	val chart = liveChartViewState(usage.meterDeviceId, factory)
	return CallatoViewState.Loaded(chart, titleCase(usage.propertyAddress), navState.value)
}

/**
 * IneligibleError and ForbiddenError both give IneligibleForCallato. Any other error, including a
 * DomainException that is not an OperationError, gives ErrorGeneric.
 */
private fun toErrorState(error: DomainException): CallatoViewState {
	return if (error is OperationError && error.error is IneligibleError) {
		CallatoViewState.IneligibleForCallato
	} else if (error is OperationError && error.error is ApiError.ForbiddenError) {
		CallatoViewState.IneligibleForCallato
	} else {
		CallatoViewState.ErrorGeneric
	}
}

@Composable
private fun viewState(
	events: Flow<OnboardingEvent>,
	repository: CallatoRepository,
	logger: AppLogger,
	factory: LiveUsageViewModel.LiveUsageViewModelFactory
): CallatoViewState {
	val accountState = remember(repository) {
		// Only the first account number is used. An empty list maps to null and then to
		// IneligibleForCallato, while Loading is shown before the first emission.
		repository.observeAccountNumbers().map { ids ->
			val id = ids.firstOrNull()
			if (id != null) {
				AccountState.Loaded(id)
			} else {
				null
			}
		}
	}.collectAsState<AccountState.Loaded?, AccountState?>(AccountState.Loading).value
	return when (accountState) {
		AccountState.Loading -> CallatoViewState.Loading
		null -> CallatoViewState.IneligibleForCallato
		is AccountState.Loaded -> {
			caredForAccountLoaded(events, accountState.accountNumber, repository, logger, factory)
		}
	}
}

/**
 * Lowercases each space-separated word and then capitalises its first character, so "12 HIGH
 * street" becomes "12 High Street". Words starting with a digit keep their lowercase letters, and
 * runs of spaces are kept because empty words are joined back.
 */
private fun titleCase(s: String): String {
	return s.split(" ").joinToString(" ") {
		it.lowercase().replaceFirstChar { char ->
			char.titlecase()
		}
	}
}

/**
 * The view state of the carer screen, built in composition from [eventFlow] and the given
 * dependencies.
 */
@Composable
internal fun observeViewState(
	eventFlow: Flow<OnboardingEvent>,
	repository: CallatoRepository,
	logger: AppLogger,
	liveUsageChartFactory: LiveUsageViewModel.LiveUsageViewModelFactory
): CallatoViewState = viewState(eventFlow, repository, logger, liveUsageChartFactory)
