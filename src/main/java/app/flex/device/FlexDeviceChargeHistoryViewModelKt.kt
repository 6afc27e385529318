/*
 * Builds the charge history screen state inside Compose from a device flow, repository calls and a
 * stream of view-model events. deriveViewState waits for the device, then deviceLoaded wires
 * together four parts: a fetch whose progress is a LoadState, an observed sessions flow, an
 * away-charging flag and an event handler. The selected tab and cursor pair is the shared state
 * that rekeys both the fetch and the observation. The handler sets that pair on tab or load-more
 * events, and each new observed page is merged into an accumulated sessions result. stateFrom then
 * picks Loading, Error, Empty or Loaded, preferring accumulated sessions over network state.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.flex.ui.ChargeHistoryUi
import app.flex.ui.ChargingProblemMapper
import app.selection.SelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import fentania.FentaNiaControllableUseCase
import app.fentania.repository.SmartControlSessionsRepository
import app.ui.state.SessionSummaryMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.time.Instant

/**
 * Public entry point that passes every argument unchanged to deriveViewState.
 */
@Composable
fun viewState(
    events: Flow<ChargeHistoryViewModel.ViewModelEvent>,
    fentaNiaDeviceId: FentaNiaDeviceId,
    deviceId: String,
    smartControlSessionsRepository: SmartControlSessionsRepository,
    krakenSelectionRepository: SelectionRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): ChargeHistoryViewModel.ViewState = deriveViewState(
    events = events,
    fentaNiaDeviceId = fentaNiaDeviceId,
    deviceId = deviceId,
    smartControlSessionsRepository = smartControlSessionsRepository,
    krakenSelectionRepository = krakenSelectionRepository,
    fentaNiaControllableUseCase = fentaNiaControllableUseCase,
    analyticsProvider = analyticsProvider,
    logger = logger
)

@Composable
private fun deriveViewState(
    events: Flow<ChargeHistoryViewModel.ViewModelEvent>,
    fentaNiaDeviceId: FentaNiaDeviceId,
    deviceId: String,
    smartControlSessionsRepository: SmartControlSessionsRepository,
    krakenSelectionRepository: SelectionRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): ChargeHistoryViewModel.ViewState {
    // Holds the selected tab and a paging cursor that is passed as `before`. It starts on ALL with
    // a null cursor, which requests the first page. Being remembered here, it survives the device
    // switching from null to loaded.
    val selectedTabItem = remember {
        mutableStateOf<Pair<ChargeHistoryViewModel.TabItem, Instant?>>(ChargeHistoryViewModel.TabItem.ALL to null)
    }

    // Keyed on the id, so the use-case flow is created again only when the id changes. The value
    // is null until the flow first emits.
    val device = remember(fentaNiaDeviceId) { fentaNiaControllableUseCase(fentaNiaDeviceId) }
        .collectAsState(initial = null)
        .value

    // The device has not emitted yet, so the screen loads with filter tabs hidden regardless of
    // away charging.
    if (device == null) {
        return ChargeHistoryViewModel.ViewState.Loading(
            selectedTabItem = selectedTabItem.value.first,
            showFilterTabs = false
        )
    }

    return deviceLoaded(
        events = events,
        deviceId = deviceId,
        device = device,
        selectedTabItem = selectedTabItem,
        repository = smartControlSessionsRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        analyticsProvider = analyticsProvider,
        logger = logger
    )
}

@Composable
private fun deviceLoaded(
    events: Flow<ChargeHistoryViewModel.ViewModelEvent>,
    deviceId: String,
    device: FentaNiaDevice,
    selectedTabItem: MutableState<Pair<ChargeHistoryViewModel.TabItem, Instant?>>,
    repository: SmartControlSessionsRepository,
    krakenSelectionRepository: SelectionRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): ChargeHistoryViewModel.ViewState {
    // Accumulated sessions across pages, kept separate from the latest observed emission so that
    // load-more appends instead of replacing.
    val sessionsResult = remember { mutableStateOf<DeviceChargingSessionResult?>(null) }
    // One-shot navigation request; it is set by OnFindOutMore and cleared by OnNavigationHandled.
    val navigationState = remember { mutableStateOf<ChargeHistoryViewModel.NavigationState?>(null) }
    // Receives the pair's current value, so any tab or cursor change rebuilds the fetch lambda and
    // triggers a new request.
    val networkState = produceChargeHistoryNetworkState(
        events = events,
        deviceId = deviceId,
        device = device,
        selectedTabItem = selectedTabItem.value,
        repository = repository,
        logger = logger
    )
    val chargeSessionsResult = chargeSessionResult(
        deviceId = deviceId,
        device = device,
        selectedTabItem = selectedTabItem.value,
        repository = repository
    )
    val hasAwayCharging = hasAwayCharging(
        deviceId = deviceId,
        device = device,
        repository = repository,
        logger = logger
    )

    // The merge effect is registered before the event handler and before the derived state that
    // reads sessionsResult.
    updateSessionsResult(chargeSessionsResult, sessionsResult)
    handleActions(
        events = events,
        networkState = networkState.value,
        selectedTabItem = selectedTabItem,
        sessionsState = sessionsResult,
        navigationState = navigationState,
        analyticsProvider = analyticsProvider
    )

    // networkState and selectedTabItem are State objects, so derivedStateOf tracks their values
    // itself. hasAwayCharging is a plain Boolean, so it must be a key for its changes to rebuild
    // the derived state.
    val viewState by remember(
        networkState,
        selectedTabItem,
        krakenSelectionRepository,
        hasAwayCharging
    ) {
        derivedStateOf {
            stateFrom(
                networkState = networkState.value,
                currentSessionsResult = sessionsResult.value,
                selectedTabItem = selectedTabItem.value.first,
                navigationState = navigationState.value,
                krakenSelectionRepository = krakenSelectionRepository,
                hasAwayCharging = hasAwayCharging
            )
        }
    }

    return viewState
}

@Composable
private fun hasAwayCharging(
    deviceId: String,
    device: FentaNiaDevice,
    repository: SmartControlSessionsRepository,
    logger: AppLogger
): Boolean {
    // Runs once per repository, deviceId and device.id combination and calls stopSession. A
    // DomainException is reported, while other exceptions propagate out of the effect.
    LaunchedEffect(repository, deviceId, device.id) {
        try {
            repository.stopSession(deviceId, device)
        } catch (throwable: DomainException) {
            logger.reportError(throwable)
        }
    }
    // Returns false until observeIsEnabled first emits. This value drives showFilterTabs in every
    // view state past the device check.
    return remember(repository, deviceId, device.id) { repository.observeIsEnabled(deviceId, device) }
        .collectAsState(initial = false)
        .value
}

@Composable
private fun produceChargeHistoryNetworkState(
    events: Flow<ChargeHistoryViewModel.ViewModelEvent>,
    deviceId: String,
    device: FentaNiaDevice,
    selectedTabItem: Pair<ChargeHistoryViewModel.TabItem, Instant?>,
    repository: SmartControlSessionsRepository,
    logger: AppLogger
): State<ChargeHistoryViewModel.LoadState> {
    // Starts as Loading and is kept across refetches, since each fetch writes into this same
    // state.
    val networkState = remember {
        mutableStateOf<ChargeHistoryViewModel.LoadState>(ChargeHistoryViewModel.LoadState.Loading)
    }
    // The lambda is rebuilt when any key changes. Its new identity restarts both LaunchedEffects
    // below, so a tab or cursor change starts a fresh request.
    val fetchHistory = remember(
        device.id,
        deviceId,
        repository,
        selectedTabItem
    ) {
        suspend {
            try {
                // Resets to Loading on every attempt, including retries and load-more.
                networkState.value = ChargeHistoryViewModel.LoadState.Loading
                // Requests 20 items of the selected tab's modes. For example, HOME sends SMART and
                // BOOST before the pair's cursor, or with no cursor for the first page.
                repository.cancelSessions(
                    accountNumber = deviceId,
                    device = device,
                    sessionTypes = selectedTabItem.first.toSessionTypes(),
                    pageSize = 20,
                    before = selectedTabItem.second
                )
                networkState.value = ChargeHistoryViewModel.LoadState.Success
            } catch (throwable: DomainException) {
                networkState.value = ChargeHistoryViewModel.LoadState.Failure(throwable)
                logger.reportError(throwable)
            }
        }
    }

    // Fetches on first composition and again whenever fetchHistory is replaced.
    LaunchedEffect(fetchHistory) {
        fetchHistory()
    }
    // Because it is restarted with each new lambda, an OnRetry always refetches with the current
    // tab and cursor.
    LaunchedEffect(events, fetchHistory) {
        events.filterIsInstance<ChargeHistoryViewModel.ViewModelEvent.OnRetry>()
            .collect { fetchHistory() }
    }

    return networkState
}

@Composable
private fun chargeSessionResult(
    deviceId: String,
    device: FentaNiaDevice,
    selectedTabItem: Pair<ChargeHistoryViewModel.TabItem, Instant?>,
    repository: SmartControlSessionsRepository
): DeviceChargingSessionResult? {
    // The flow is recreated when the tab or cursor changes. collectAsState yields null until the
    // new flow emits.
    return remember(deviceId, device.id, selectedTabItem, repository) {
        repository.observeSessions(
            accountNumber = deviceId,
            device = device,
            sessionTypes = selectedTabItem.first.toSessionTypes(),
            pageSize = 20,
            before = selectedTabItem.second
        )
    }.collectAsState(initial = null).value
}

@Composable
private fun updateSessionsResult(
    result: DeviceChargingSessionResult?,
    sessionsState: MutableState<DeviceChargingSessionResult?>
) {
    // Keyed on both the latest emission and the accumulated value, so it reruns when either
    // changes.
    LaunchedEffect(result, sessionsState.value) {
        // Skips merging when the accumulated value already equals the latest emission.
        if (sessionsState.value == result) return@LaunchedEffect
        // Wait briefly before merging the new sessions into the existing ones
        delay(500)
        // Example: existing sessions [s3, s2] and new ones [s2, s1] merge to [s3, s2, s1] by
        // distinct, newest start first. pageInfo always comes from the latest result, and a null
        // result keeps the existing sessions with null pageInfo.
        val existingSessions = sessionsState.value?.sessions.orEmpty()
        val newSessions = result?.sessions.orEmpty()
        sessionsState.value = DeviceChargingSessionResult(
            sessions = (existingSessions + newSessions)
                .distinct()
                .sortedByDescending { it.start },
            pageInfo = result?.pageInfo
        )
    }
}

@Composable
private fun handleActions(
    events: Flow<ChargeHistoryViewModel.ViewModelEvent>,
    networkState: ChargeHistoryViewModel.LoadState,
    selectedTabItem: MutableState<Pair<ChargeHistoryViewModel.TabItem, Instant?>>,
    sessionsState: MutableState<DeviceChargingSessionResult?>,
    navigationState: MutableState<ChargeHistoryViewModel.NavigationState?>,
    analyticsProvider: AnalyticsProvider
) {
    // Because the current LoadState value is a key, event collection is cancelled and restarted
    // whenever the load state changes. OnRetry is ignored here because the retry collector in
    // produceChargeHistoryNetworkState handles it.
    LaunchedEffect(
        events,
        navigationState,
        selectedTabItem,
        sessionsState,
        networkState
    ) {
        events.collect { event ->
            when (event) {
                is ChargeHistoryViewModel.ViewModelEvent.OnSelectTabItem -> {
                    // Switching tabs drops the cursor to request the first page. It also clears
                    // accumulated sessions, so stateFrom shows network-driven Loading or Error
                    // until the new tab's sessions arrive.
                    selectedTabItem.value = event.item to null
                    sessionsState.value = null
                }

                is ChargeHistoryViewModel.ViewModelEvent.OnFindOutMore -> {
                    // The analytics event carries the mapped problems before the navigation
                    // request is set.
                    val problems = event.session.problems
                    analyticsProvider.sendEvent(
                        AnalyticsEvent.DeviceChargingFindOutMoreClicked,
                        mapOf("problems" to ChargingProblemMapper.toUi(problems))
                    )
                    navigationState.value =
                        ChargeHistoryViewModel.NavigationState.ShowFindOutMore(problems)
                }

                is ChargeHistoryViewModel.ViewModelEvent.OnLoadMore -> {
                    // Keeps the tab and replaces only the cursor. Accumulated sessions are not
                    // cleared, so the next observed page is merged into them.
                    selectedTabItem.value = selectedTabItem.value.copy(second = event.cursor)
                }

                ChargeHistoryViewModel.ViewModelEvent.OnNavigationHandled -> {
                    navigationState.value = null
                }

                is ChargeHistoryViewModel.ViewModelEvent.OnRetry -> Unit
            }
        }
    }
}

/**
 * Any accumulated sessions result wins over the network state, so a later fetch failure or reload
 * does not hide sessions already shown.
 */
private fun stateFrom(
    networkState: ChargeHistoryViewModel.LoadState,
    currentSessionsResult: DeviceChargingSessionResult?,
    selectedTabItem: ChargeHistoryViewModel.TabItem,
    navigationState: ChargeHistoryViewModel.NavigationState?,
    krakenSelectionRepository: SelectionRepository,
    hasAwayCharging: Boolean
): ChargeHistoryViewModel.ViewState {
    return when {
        // Handle state when no sessions are loaded yet
        currentSessionsResult == null -> stateForNetwork(networkState, selectedTabItem, hasAwayCharging)

        // Handle sessions state
        else -> stateForSessions(
            result = currentSessionsResult,
            selectedTabItem = selectedTabItem,
            navigationState = navigationState,
            krakenSelectionRepository = krakenSelectionRepository,
            hasAwayCharging = hasAwayCharging
        )
    }
}

private fun stateForSessions(
    result: DeviceChargingSessionResult,
    selectedTabItem: ChargeHistoryViewModel.TabItem,
    navigationState: ChargeHistoryViewModel.NavigationState?,
    krakenSelectionRepository: SelectionRepository,
    hasAwayCharging: Boolean
): ChargeHistoryViewModel.ViewState {
    // An empty result shows Empty rather than Error, even if the fetch failed.
    return if (result.isEmpty()) { // no session found
        ChargeHistoryViewModel.ViewState.Empty(
            selectedTabItem = selectedTabItem,
            showFilterTabs = hasAwayCharging
        )
    } else { // we have sessions
        ChargeHistoryViewModel.ViewState.Loaded(
            selectedTabItem = selectedTabItem,
            showFilterTabs = hasAwayCharging,
            sessionsList = result.toChargeHistoryUi(krakenSelectionRepository),
            navigationState = navigationState
        )
    }
}

/**
 * Used only while no sessions result exists. Success, like Loading, maps to Loading here, because
 * sessions have not been observed yet.
 */
private fun stateForNetwork(
    networkState: ChargeHistoryViewModel.LoadState,
    selectedTabItem: ChargeHistoryViewModel.TabItem,
    hasAwayCharging: Boolean
) = when (networkState) {
    is ChargeHistoryViewModel.LoadState.Failure -> ChargeHistoryViewModel.ViewState.Error(
        selectedTabItem = selectedTabItem,
        showFilterTabs = hasAwayCharging
    )

    else -> ChargeHistoryViewModel.ViewState.Loading(
        selectedTabItem = selectedTabItem,
        showFilterTabs = hasAwayCharging
    )
}

/**
 * ALL is the union of the HOME and AWAY modes, and AWAY covers only PUBLIC.
 */
fun ChargeHistoryViewModel.TabItem.toSessionTypes() = when (this) {
    ChargeHistoryViewModel.TabItem.HOME -> listOf(ChargingMode.SMART, ChargingMode.BOOST)
    ChargeHistoryViewModel.TabItem.AWAY -> listOf(ChargingMode.PUBLIC)
    ChargeHistoryViewModel.TabItem.ALL ->
        listOf(ChargingMode.SMART, ChargingMode.BOOST, ChargingMode.PUBLIC)
}

private fun DeviceChargingSessionResult.toChargeHistoryUi(
    krakenSelectionRepository: SelectionRepository
): ChargeHistoryUi {
    // The time zone is read from the selected item each time the state is derived, and it sets the
    // local date used for grouping.
    val timeZone = krakenSelectionRepository.getSelected().timeZone
    val sessionSummaries = sessions.map { session ->
        SessionSummaryMapper.toSessionSummary(
            sessionInfo = session,
            timeZone = timeZone
        )
    }
    // Groups summaries by local start date, newest date first. Within a group, the order of
    // sessions is kept as given, which is newest start first after the merge.
    val sessionGroups = sessionSummaries
        .groupBy {
            // Group sessions by date.
            it.start.date
        }
        .entries
        .sortedByDescending { (date, _) -> date }
        .map { (date, group) -> ChargeHistoryUi.Group(date, group) }
    // Reached only from the non-empty branch of stateForSessions, so last() has an element, which
    // is the oldest merged session. Missing pageInfo gives false for both page flags and a null
    // start cursor.
    return ChargeHistoryUi(
        groups = sessionGroups,
        lastSessionSummary = SessionSummaryMapper.toSessionSummary(
            sessionInfo = sessions.last(),
            timeZone = timeZone
        ),
        hasNextPage = pageInfo?.hasNextPage ?: false,
        hasPreviousPage = pageInfo?.hasPreviousPage ?: false,
        startCursor = pageInfo?.startCursor
    )
}
