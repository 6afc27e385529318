/*
 * Builds the dashboard view state inside composition. It picks out the FentaNiaDevice entries and
 * observes their settings, preferences and telemetry as Compose state. It maps these together with
 * all devices to cards, then wraps the cards and the current navigation target into a view state.
 * Side effects run in parallel LaunchedEffects. One collects user events for analytics and
 * navigation. States, preferences and telemetry each get a timed loop that refetches every
 * refreshInterval, plus a collector that refetches on each Refresh event. Each effect is cancelled
 * and relaunched when any of its keys changes.
 */
package callano.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import app.analytics4.AnalyticsProvider
import app.cards.DeviceCard
import app.cards.DeviceCardsMapper
import app.devices2.Device
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.property3.Property
import account.model.Account
import devices.quickaction.RefreshDeviceStatusDashboardUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.minutes

/**
 * The cards start as an empty list until the first mapping finishes, so the first result is
 * Hidden.
 */
@Composable
fun viewState(
    actions: Flow<NorraVelViewModel.NorraVelEvent>,
    account: Account,
    property: Property,
    devices: List<Device>,
    cardMapper: DeviceCardsMapper,
    refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
    settingsRepository: FentaNiaDeviceSettingsRepository,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    telemetryRepository: DeviceTelemetryRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): NorraVelViewModel.NorraVelViewState {
    // Remembered so the pending navigation survives recomposition. ActionStateCollector writes it,
    // and stateOf reads it.
    val navigationState = remember { mutableStateOf<NorraVelViewModel.NavigationState?>(null) }
    // Only FentaNiaDevice entries have settings, preferences and telemetry. Other devices still
    // get cards from the mapper.
    val fentaNiaDevices = devices.filterIsInstance<FentaNiaDevice>()

    // These three maps are empty until their flows emit, and all are keyed by FentaNiaDeviceId.
    val preferences = fentaNiaDevicePreferences(
        repository = preferencesRepository,
        accountNumber = account.number,
        devices = fentaNiaDevices
    )
    val states = fentaNiaDeviceStates(
        repository = settingsRepository,
        accountNumber = account.number,
        devices = fentaNiaDevices
    )
    val telemetry = fentaNiaDeviceTelemetry(
        repository = telemetryRepository,
        accountNumber = account.number,
        propertyId = property.id,
        devices = fentaNiaDevices
    )

    // handleActions and the three fetch handlers each collect the same actions flow separately. A
    // Refresh event therefore triggers all three refetches, while tap and navigation events are
    // acted on only by handleActions, because the filter flows drop them.
    handleActions(
        actions = actions,
        navigationState = navigationState,
        analytics = analytics
    )

    // State refresh gets every device, while preferences and telemetry get only the FentaNiaDevice
    // entries.
    handleDeviceStateFetching(
        actions = actions,
        account = account,
        devices = devices,
        refreshDeviceStatus = refreshDeviceStatus,
        logger = logger
    )

    handleDevicePreferencesFetching(
        actions = actions,
        account = account,
        devices = fentaNiaDevices,
        preferencesRepository = preferencesRepository,
        logger = logger
    )

    handleDeviceTelemetryFetching(
        actions = actions,
        account = account,
        property = property,
        devices = fentaNiaDevices,
        telemetryRepository = telemetryRepository,
        logger = logger
    )


    // Reads the three observed maps, so a new emission from any of them changes the mapping
    // effect's keys and rebuilds the cards.
    val cards = produceDeviceCards(
        cardMapper = cardMapper,
        devices = devices,
        states = states,
        preferences = preferences,
        telemetry = telemetry
    )

    // remember(cards) makes a new derived state for each card list. derivedStateOf also tracks
    // navigationState.value, which is read inside stateOf, so a tap or a handled navigation gives
    // a new Loaded state without remapping the cards.
    return remember(cards) {
        derivedStateOf { stateOf(cards, navigationState) }
    }.value

}

@Composable
private fun fentaNiaDeviceStates(
    repository: FentaNiaDeviceSettingsRepository,
    accountNumber: String,
    devices: List<FentaNiaDevice>
): Map<FentaNiaDeviceId, SmartControlState> {
    // The remember key is the id list rather than the device objects. The flow is recreated only
    // when the ids or their order, the account number or the repository change.
    val deviceIds = devices.map { it.id }
    return remember(accountNumber, deviceIds, repository) {
        // A null map is read as empty, and entries whose state is null are dropped. For example,
        // {A to s1, B to null} becomes {A to s1}.
        repository.devicesSettings(accountNumber)
    }.collectAsState(emptyMap()).value.orEmpty().mapNotNull { (id, state) -> state?.let { id to it } }.toMap()
}

@Composable
private fun fentaNiaDevicePreferences(
    repository: FentaNiaDevicePreferencesRepository,
    accountNumber: String,
    devices: List<FentaNiaDevice>
): Map<FentaNiaDeviceId, DevicePreferenceModel> {
    val deviceIds = devices.map { it.id }
    return remember(accountNumber, deviceIds, repository) {
        // A null map is read as empty, and entries pass through as emitted, with no per-entry
        // filtering.
        repository.devicesPreferences(accountNumber)
    }.collectAsState(emptyMap()).value.orEmpty()
}

@Composable
private fun fentaNiaDeviceTelemetry(
    repository: DeviceTelemetryRepository,
    accountNumber: String,
    propertyId: String,
    devices: List<FentaNiaDevice>
): Map<FentaNiaDeviceId, DeviceTelemetry> {
    val deviceIds = devices.map { it.id }
    return remember(accountNumber, deviceIds, repository) {
        // The flow is created with the device list captured at this point. The result is an empty
        // map until the first emission.
        repository.observeDevicesTelemetry(
            accountNumber = accountNumber,
            propertyId = propertyId,
            devices = devices
        )
    }.collectAsState(emptyMap()).value
}

@Composable
private fun produceDeviceCards(
    cardMapper: DeviceCardsMapper,
    devices: List<Device>,
    states: Map<FentaNiaDeviceId, SmartControlState>,
    preferences: Map<FentaNiaDeviceId, DevicePreferenceModel>,
    telemetry: Map<FentaNiaDeviceId, DeviceTelemetry>
): List<DeviceCard> {
    // Keeps the last mapped cards across recompositions. It starts empty, so stateOf returns
    // Hidden until the first mapping completes.
    val cards = remember { mutableStateOf(emptyList<DeviceCard>()) }

    // A change in any input cancels the running effect and starts a new mapping with the latest
    // values.
    LaunchedEffect(cardMapper, devices, states, preferences, telemetry) {
        cards.value = cardMapper.mapToDeviceCards(devices, states, preferences, telemetry)
    }

    return cards.value
}

@Composable
private fun handleActions(
    actions: Flow<NorraVelViewModel.NorraVelEvent>,
    navigationState: MutableState<NorraVelViewModel.NavigationState?>,
    analytics: AnalyticsProvider,
) {
    // Keyed on the actions flow only, so collection restarts just when a new flow instance
    // arrives. The collector keeps the analytics and navigationState captured at launch.
    LaunchedEffect(actions) {
        actions.collect(ActionStateCollector(analytics, navigationState))
    }
}

@Composable
private fun handleDeviceStateFetching(
    actions: Flow<NorraVelViewModel.NorraVelEvent>,
    account: Account,
    devices: List<Device>,
    refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
    logger: AppLogger,
) {
    val lifecycle = currentPlatformLifecycle()
    val deviceIds = devices.map { it.id }
    LaunchedEffect(lifecycle, account.number, deviceIds, refreshDeviceStatus, logger) {
        // Each pass fetches, then waits refreshInterval. Fetches start at 0, then at 2 minutes
        // plus the first fetch's duration, and so on.
        lifecycle.repeat {
            fetchDevicesStates(
                account = account,
                devices = devices,
                refreshDeviceStatus = refreshDeviceStatus,
                logger = logger
            )
            delay(refreshInterval)
        }
    }

    // Event-driven refetch that runs alongside the timer. Each Refresh triggers a state fetch with
    // the devices captured when this effect started.
    LaunchedEffect(actions, account.number, devices, refreshDeviceStatus, logger) {
        StatesFilterFlow(actions)
            .collect(
                StatesFetchCollector(
                    account = account,
                    devices = devices,
                    refreshDeviceStatus = refreshDeviceStatus,
                    logger = logger
                )
            )
    }
}

@Composable
private fun handleDevicePreferencesFetching(
    actions: Flow<NorraVelViewModel.NorraVelEvent>,
    account: Account,
    devices: List<FentaNiaDevice>,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    logger: AppLogger,
) {
    val lifecycle = currentPlatformLifecycle()
    val deviceIds = devices.map { it.id }
    LaunchedEffect(lifecycle, account.number, deviceIds, preferencesRepository, logger) {
        // Same fetch-then-wait loop as the states loop, using the preferences repository.
        lifecycle.repeat {
            fetchDevicesPreferences(
                devices = devices,
                accountNumber = account.number,
                preferencesRepository = preferencesRepository,
                logger = logger
            )
            delay(refreshInterval)
        }
    }

    LaunchedEffect(actions, account, deviceIds, preferencesRepository, logger) {
        // Each Refresh on actions refetches preferences, independently of the timer loop above.
        PreferencesFilterFlow(actions)
            .collect(
                PreferencesFetchCollector(
                    devices = devices,
                    account = account,
                    preferencesRepository = preferencesRepository,
                    logger = logger
                )
            )
    }
}

@Composable
private fun handleDeviceTelemetryFetching(
    actions: Flow<NorraVelViewModel.NorraVelEvent>,
    account: Account,
    property: Property,
    devices: List<FentaNiaDevice>,
    telemetryRepository: DeviceTelemetryRepository,
    logger: AppLogger,
) {
    val lifecycle = currentPlatformLifecycle()
    val deviceIds = devices.map { it.id }

    LaunchedEffect(
        lifecycle,
        deviceIds,
        account.number,
        property.id,
        telemetryRepository
    ) {
        // Timed telemetry loop that waits refreshInterval between the end of one fetch and the
        // start of the next.
        lifecycle.repeat {
            fetchDevicesTelemetry(
                accountNumber = account.number,
                propertyId = property.id,
                devices = devices,
                telemetryRepository = telemetryRepository,
                logger = logger
            )
            delay(refreshInterval)
        }
    }

    LaunchedEffect(actions, account.number, property.id, devices, telemetryRepository, logger) {
        // Each Refresh triggers a telemetry fetch for the account number, property id and devices
        // captured at launch.
        TelemetryFilterFlow(actions)
            .collect(
                TelemetryFetchCollector(
                    account = account,
                    property = property,
                    devices = devices,
                    telemetryRepository = telemetryRepository,
                    logger = logger
                )
            )
    }
}



/**
 * Shared by the three timed loops as the pause after each fetch.
 */
private val refreshInterval = 2.minutes

/**
 * Returns Hidden whenever there are no cards. Otherwise it returns Loaded with the navigation
 * target read at call time. For example, three cards and a tapped device give Loaded with those
 * three cards and HandleDeviceSelected.
 */
private fun stateOf(
    cards: List<DeviceCard>,
    navigationState: MutableState<NorraVelViewModel.NavigationState?>,
): NorraVelViewModel.NorraVelViewState =
    when {
        cards.isEmpty() -> NorraVelViewModel.NorraVelViewState.Hidden
        else -> NorraVelViewModel.NorraVelViewState.Loaded(
            devices = cards,
            navigationState = navigationState.value
        )
    }

internal suspend fun fetchDevicesPreferences(
    devices: List<FentaNiaDevice>,
    accountNumber: String,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    logger: AppLogger
) {
    // An empty list returns before any repository call, so an account without FentaNiaDevice
    // entries never triggers a refresh.
    if (devices.isEmpty()) return
    // Only DomainException is caught and reported, so the loop or event collector keeps running
    // after such failures. Any other exception is not caught here and propagates to the calling
    // effect.
    try {
        preferencesRepository.refreshDevicesPreferences(accountNumber)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

internal suspend fun fetchDevicesStates(
    account: Account,
    devices: List<Device>,
    refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
    logger: AppLogger
) {
    // The same empty-list guard as the other fetches, but the use case receives the whole account
    // and every device, not only FentaNiaDevice entries.
    if (devices.isEmpty()) return
    try {
        refreshDeviceStatus.refreshDeviceStatus(
            account = account,
            devices = devices
        )
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}


internal suspend fun fetchDevicesTelemetry(
    accountNumber: String,
    propertyId: String,
    devices: List<FentaNiaDevice>,
    telemetryRepository: DeviceTelemetryRepository,
    logger: AppLogger,
) {
    // An empty device list skips the repository. Otherwise the repository gets the device objects
    // together with the account number and property id.
    if (devices.isEmpty()) return

    try {
        telemetryRepository.fetchDevicesTelemetry(
            accountNumber = accountNumber,
            propertyId = propertyId,
            devices = devices
        )
    } catch (exception: DomainException) {
        logger.reportError(exception)
    }
}
