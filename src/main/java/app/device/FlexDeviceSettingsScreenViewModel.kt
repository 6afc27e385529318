/*
 * Builds the device settings page state from a shared stream of screen events. viewState loads the
 * device first. deviceLoaded then combines separate producers for product details, links,
 * disconnect, smart control toggling, transient errors, navigation, menu sections and property
 * address into one PageState. Each producer keeps its own remembered MutableState and starts
 * LaunchedEffect coroutines that collect the toggles Flow, filtered to the event types it handles,
 * and it returns the current value so changes recompose the caller. Smart control toggle progress
 * flows from smartControlToggleNetworkState into suspendedState, and failures from that chain and
 * from disconnect feed transientErrorState.
 */
package app.device

import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.lorderio.source.LordeRioInfoProvider
import app.logging.AppLogger
import app.logging.reportError
import app.property4.PropertyRepository
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaExternalLinks
import app.tormevik.model.FentaNiaProductDetails
import app.fentania.repository.DevicesRepository
import app.fentania.repository.SelectionRepository
import app.fentania.repository.SelectionStateRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import device.settings.DeviceSettingsItems
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import garnevik.DeauthenticateFentaNiaDeviceUseCase
// The actions this file names are the screen's DeviceEvents, and the settings item actions are
// BillingActions.
import app.device.DeviceEvent as BillingAction
import app.device.BillingAction as SettingsAction

/**
 * Reports whether the device's smart control is off, as seen in the observed settings map, or null
 * while the map has no entry for the device. It fetches settings once on entry and again on each
 * Refresh event; fetch failures are only logged, so the value stays as it was.
 */
@Composable
private fun serverSuspendState(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    logger: AppLogger,
): State<Boolean?> {
    // The remember keys keep one observation flow per repository, account and device, so
    // collectAsState is not restarted on every recomposition; the initial emptyMap makes the flag
    // null until data arrives.
    val smartControlStates =
        remember(deviceSettings, accountNumber, deviceId) {
            deviceSettings.observeSmartControlStates(accountNumber)
        }.collectAsState(initial = emptyMap())
    val suspended = remember { mutableStateOf<Boolean?>(null) }
    // Re-derives the flag whenever the map or the device changes. For example, a map of {deviceId
    // to SmartControlOff} gives true, any other state for the id gives false, and a missing id
    // gives null.
    LaunchedEffect(smartControlStates.value, deviceId) {
        suspended.value = smartControlStates.value.findDeviceFlag(deviceId)
    }
    // Initial fetch; the keys restart it if the account, device, repository or logger changes.
    LaunchedEffect(accountNumber, deviceId, deviceSettings, logger) {
        deviceSettings.fetchAndCatchNetworkException(accountNumber, deviceId, logger)
    }
    // Each Refresh event triggers another fetch for the same account.
    LaunchedEffect(toggles, deviceSettings, accountNumber, deviceId, logger) {
        toggles.filterIsInstance<BillingAction.Refresh>().collect {
            deviceSettings.fetchAndCatchNetworkException(accountNumber, deviceId, logger)
        }
    }
    return suspended
}

/**
 * Sends each ToggleAction to the smart control repository and reports its progress as InFlight
 * with the requested value, then Success or Error. Only DomainException is caught here; any other
 * exception ends the collecting effect.
 */
@Composable
private fun smartControlToggleNetworkState(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    toggles: Flow<BillingAction>,
    smartControl: SmartControlRepository,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    logger: AppLogger,
): ToggleState {
    // Stays Unknown until the first ToggleAction arrives.
    val toggleState = remember { mutableStateOf<ToggleState>(ToggleState.Unknown) }
    LaunchedEffect(toggles, accountNumber, deviceId, smartControl, deviceSettings, logger) {
        toggles.filterIsInstance<BillingAction.ToggleAction>().collect { action ->
            toggleState.value = ToggleState.InFlight(action.enabled)
            // Success is set before the settings refresh, so the page shows the new value without
            // waiting for the fetch.
            try {
                smartControl.setSmartControl(accountNumber, deviceId, action.enabled)
                toggleState.value = ToggleState.Success(action.enabled)
                // The follow-up refresh lets the server-reported state in serverSuspendState catch
                // up; its failures are logged inside fetchAndCatchNetworkException and do not turn
                // the toggle into Error.
                deviceSettings.fetchAndCatchNetworkException(accountNumber, deviceId, logger)
            } catch (e: DomainException) {
                logger.reportError(e)
                toggleState.value = ToggleState.Error
            }
        }
    }
    return toggleState.value
}

/**
 * Merges the server-reported suspend flag with local toggle progress into one ToggleOutcome, where
 * suspended means smart control is off, the inverse of the toggle's enabled value. For example,
 * toggling with enabled false gives InFlight with target true, then Success(true).
 */
@Composable
private fun suspendedState(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    toggles: Flow<BillingAction>,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    toggleState: ToggleState,
    logger: AppLogger,
): ToggleOutcome {
    // Keyed on deviceId so that switching device starts again from Unknown.
    val outcome = remember(deviceId) { mutableStateOf<ToggleOutcome>(ToggleOutcome.Unknown) }
    // Holds the last known suspended value from either source; it serves as the current value
    // while a toggle is in flight or has failed.
    val lastToggled = remember { mutableStateOf<Boolean?>(null) }
    val serverSuspendState =
        serverSuspendState(
            toggles = toggles,
            accountNumber = accountNumber,
            deviceId = deviceId,
            deviceSettings = deviceSettings,
            logger = logger,
        )
    // A server value replaces the outcome only when it differs from lastToggled. After a
    // successful toggle sets lastToggled to true, a fetch reporting true changes nothing, while a
    // fetch reporting false yields Success(false).
    LaunchedEffect(serverSuspendState.value) {
        val fetchedState = serverSuspendState.value
        if (fetchedState != null && lastToggled.value != fetchedState) {
            outcome.value = ToggleOutcome.Success(fetchedState)
            lastToggled.value = fetchedState
        }
    }
    LaunchedEffect(toggleState) {
        when (val state = toggleState) {
            ToggleState.Unknown -> Unit
            // A failure carries the last known value so the page can fall back to it.
            ToggleState.Error -> outcome.value = ToggleOutcome.ToggleFailure.ToggleActionError(lastToggled.value)
            is ToggleState.InFlight -> {
                // The target is the inverse of the requested value: togglingOn true means the
                // device will no longer be suspended.
                outcome.value =
                    ToggleOutcome.InFlight(
                        currentIsSuspendedState = lastToggled.value,
                        targetIsSuspendedState = !state.togglingOn,
                    )
            }
            is ToggleState.Success -> {
                outcome.value = ToggleOutcome.Success(!state.toggledOn)
                lastToggled.value = !state.toggledOn
            }
        }
    }
    // Resetting a failure to Unknown once its message has been shown makes the next failure a
    // fresh value. Without it, a second failure with the same lastToggled would equal the first,
    // and the keyed effect in transientErrorState would not run again.
    LaunchedEffect(toggles, outcome) {
        toggles.filterIsInstance<BillingAction.TransientErrorShown>().collect {
            if (outcome.value is ToggleOutcome.ToggleFailure) {
                outcome.value = ToggleOutcome.Unknown
            }
        }
    }
    return outcome.value
}

/**
 * Yields the single transient error to display. A disconnect failure or toggle failure appears at
 * once if nothing is showing; otherwise it is queued without duplicates. Each TransientErrorShown
 * event moves on to the next queued error or to null.
 */
@Composable
private fun transientErrorState(
    toggles: Flow<BillingAction>,
    action: RequestState.Failed?,
    error: ToggleOutcome.ToggleFailure.ToggleActionError?,
): DeviceError? {
    // The deque is mutated in place, which on its own causes no recomposition; callers only read
    // currentError.
    val transientErrors = remember { mutableStateOf(ArrayDeque<DeviceError>()) }
    val currentError = remember { mutableStateOf<DeviceError?>(null) }
    // Runs when the failure value changes; a null failure adds nothing.
    LaunchedEffect(error) {
        error?.let { addTransientErrorOnce(currentError, transientErrors, DeviceError.SmartControlToggleError) }
    }
    LaunchedEffect(action) {
        action?.let { addTransientErrorOnce(currentError, transientErrors, DeviceError.DisconnectionError) }
    }
    LaunchedEffect(toggles) {
        toggles.filterIsInstance<BillingAction.TransientErrorShown>().collect {
            // An empty queue gives null, which clears the displayed error.
            currentError.value = transientErrors.value.removeFirstOrNull()
        }
    }
    return currentError.value
}

// Shows the error right away when none is shown, otherwise queues it once.
private fun addTransientErrorOnce(
    current: MutableState<DeviceError?>,
    errors: MutableState<ArrayDeque<DeviceError>>,
    error: DeviceError,
) {
    when {
        current.value == null -> current.value = error
        // Example: with DisconnectionError showing and an empty queue, SmartControlToggleError is
        // queued; a second SmartControlToggleError is ignored, and so is another
        // DisconnectionError, because it equals the current one.
        error != current.value && !errors.value.contains(error) -> errors.value.addLast(error)
    }
}

/**
 * Entry point for the page state. It fetches the account's devices and shows LoadingState until a
 * matching FentaNiaDevice is found. If the fetch fails, nothing matches, or the match is another
 * device type, the page stays in LoadingState with no navigation.
 */
@Composable
internal fun viewState(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    selectionState: SelectionStateRepository,
    selectionRepository: SelectionRepository,
    lordeRioInfoProvider: LordeRioInfoProvider,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    smartControl: SmartControlRepository,
    settingsItems: DeviceSettingsItems,
    devicesRepository: DevicesRepository,
    propertyRepository: PropertyRepository,
    deauthenticate: DeauthenticateFentaNiaDeviceUseCase,
    logger: AppLogger,
): PageState {
    // Keyed on deviceId, so a new id returns the page to loading.
    val device = remember(deviceId) { mutableStateOf<FentaNiaDevice?>(null) }
    LaunchedEffect(deviceId, devicesRepository) {
        try {
            val devices = devicesRepository.fetchDevices(accountNumber)
            // Matches on the raw id; the safe cast yields null for a matching device of another
            // type.
            device.value = devices.find { it.id == deviceId.id } as? FentaNiaDevice
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    // deviceLoaded is composed only in the non-null branch, so its remembered states exist only
    // once a device has loaded.
    return when (val d = device.value) {
        null ->
            PageState.LoadingState(
                deviceName = PageState.PageTitle.SettingsTitle,
                navigationAction = null,
            )
        else ->
            deviceLoaded(
                toggles = toggles,
                accountNumber = accountNumber,
                device = d,
                selectionState = selectionState,
                selectionRepository = selectionRepository,
                lordeRioInfoProvider = lordeRioInfoProvider,
                deviceSettings = deviceSettings,
                smartControl = smartControl,
                propertyRepository = propertyRepository,
                settingsItems = settingsItems,
                deauthenticate = deauthenticate,
                logger = logger,
            )
    }
}

// True when the device's smart control is off, null when the device has no known state.
private fun Map<FentaNiaDeviceId, SmartControlState>.findDeviceFlag(
    deviceId: FentaNiaDeviceId,
): Boolean? = get(deviceId)?.let { it == SmartControlState.SmartControlOff }

/**
 * Overlays live request state onto the built items. The Disconnect ActionItem shows loading while
 * the disconnect is InFlight, and the SmartControl description gets the suspend status and shows
 * loading while a toggle is InFlight. Every other item is returned unchanged; changed items are
 * replaced through copy rather than mutated.
 */
private fun List<SettingsItem>.applyDeviceStates(
    disconnectDeviceState: RequestState?,
    deviceSuspendedState: ToggleOutcome,
): List<SettingsItem> =
    map {
        when (it) {
            is SettingsItem.ActionItem ->
                if (it.action == SettingsAction.Disconnect) {
                    it.copy(isLoading = disconnectDeviceState == RequestState.InFlight)
                } else {
                    it
                }
            is SettingsItem.SmartControlDescription ->
                if (it.action == SettingsAction.SmartControl) {
                    it.copy(
                        state = deviceSuspendedState.toSuspendStatus(),
                        isLoading = deviceSuspendedState is ToggleOutcome.InFlight,
                    )
                } else {
                    it
                }
            else -> it
        }
    }

/**
 * Refreshes settings for the whole account and only logs DomainException. Nothing is returned:
 * serverSuspendState and menuSections read settings only through observeSmartControlStates.
 */
internal suspend fun FentaNiaDeviceSettingsRepository.fetchAndCatchNetworkException(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    logger: AppLogger,
) {
    try {
        refreshDeviceSettings(accountNumber)
    } catch (error: DomainException) {
        logger.reportError(error)
    }
}

private fun setLinksError(
    error: MutableState<DomainException?>,
    e: DomainException,
) {
    error.value = e
}

/**
 * Returns the address of the device's property from the observed property, or null while nothing
 * has been emitted or when the device has no propertyId. For a null id, the empty flow keeps the
 * value at null.
 */
@Composable
private fun devicePropertyAddress(
    accountNumber: String,
    propertyId: String?,
    propertyRepository: PropertyRepository,
    logger: AppLogger,
): String? {
    val address =
        remember(propertyId, propertyRepository) {
            if (propertyId != null) {
                propertyRepository.observeProperty(accountNumber, propertyId).map { it.address }
            } else {
                emptyFlow<String>()
            }
        }.collectAsState(initial = null)
    LaunchedEffect(propertyId, propertyRepository) {
        // With no property there is nothing to refresh.
        if (propertyId == null) return@LaunchedEffect
        try {
            propertyRepository.refreshProperty(accountNumber)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    return address.value
}

/**
 * Runs the disconnect flow as a small state machine. A Disconnect DeviceAction leads to
 * AwaitingConfirmation, ConfirmDisconnect to InFlight and then Sent or Failed, and
 * CancelDisconnect to null. ConfirmDisconnect is handled whatever the current state is.
 */
@Composable
private fun disconnectDeviceState(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    device: FentaNiaDevice,
    deauthenticate: DeauthenticateFentaNiaDeviceUseCase,
    logger: AppLogger,
): RequestState? {
    val deviceId = device.deviceId
    // Keyed on account and device id, so a different device starts with no pending disconnect.
    val disconnectDeviceState =
        remember(accountNumber, deviceId) {
            mutableStateOf<RequestState?>(null)
        }
    LaunchedEffect(toggles, accountNumber, device, deauthenticate) {
        // Collects every event unfiltered, because three event types drive this state.
        toggles.collect { action ->
            when (action) {
                is BillingAction.DeviceAction -> if (action.action == SettingsAction.Disconnect)
                    disconnectDeviceState.value = RequestState.AwaitingConfirmation
                is BillingAction.ConfirmDisconnect -> {
                    disconnectDeviceState.value = RequestState.InFlight
                    try {
                        // Suspends until the use case finishes; only DomainException moves the
                        // state to Failed.
                        deauthenticate(device)
                        disconnectDeviceState.value = RequestState.Sent
                    } catch (e: DomainException) {
                        logger.reportError(e)
                        disconnectDeviceState.value = RequestState.Failed
                    }
                }
                // Cancelling the confirmation dialog leaves no disconnect pending.
                BillingAction.CancelDisconnect -> disconnectDeviceState.value = null
                else -> Unit
            }
        }
    }
    return disconnectDeviceState.value
}

private fun readLinkedDevice(state: State<FentaNiaExternalLinks?>): FentaNiaExternalLinks? =
    state.value

private fun readLinksError(state: MutableState<DomainException?>): DomainException? = state.value

/**
 * Order of checks: an error with no links gives ErrorLinks, and otherwise a finished fetch gives
 * LoadedLinks, even with null links. For example, a failed refresh with cached links and the flag
 * set gives LoadedLinks of the cached value; before the first refresh finishes without error, the
 * result is LoadingLinks.
 */
private fun linksStateValue(
    fetchLinksState: MutableState<Boolean>,
    externalLinks: State<FentaNiaExternalLinks?>,
    error: MutableState<DomainException?>,
): LinksState {
    val values = readLinkedDevice(externalLinks)
    val linksError = readLinksError(error)
    return when {
        linksError != null &&
            values == null -> LinksState.ErrorLinks

        fetchLinksState.value -> LinksState.LoadedLinks(values)
        else -> LinksState.LoadingLinks
    }
}

@Composable
private fun linksState(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    selectionState: SelectionStateRepository,
    logger: AppLogger,
): LinksState {
    val fetchLinksState = remember(accountNumber) { mutableStateOf(false) }
    // A failure in the observed flow is logged and ends that flow; collectAsState then keeps the
    // last value it received.
    val externalLinks =
        selectionState
            .observeSelection()
            .catch { logger.reportError(it) }
            .collectAsState(initial = null)
    val error = remember(selectionState, accountNumber) { mutableStateOf<DomainException?>(null) }
    // The finally block sets the fetched flag even after a failure or cancellation, so the links
    // never stay in loading once the first refresh has ended.
    LaunchedEffect(selectionState, accountNumber) {
        try {
            selectionState.refreshSelection()
        } catch (e: DomainException) {
            logger.reportError(e)
            setLinksError(error, e)
        } finally {
            fetchLinksState.value = true
        }
    }
    // A later successful refresh does not clear an earlier error, so ErrorLinks persists for as
    // long as no links have been observed.
    LaunchedEffect(toggles) {
        toggles.filterIsInstance<BillingAction.Refresh>().collect {
            try {
                selectionState.refreshSelection()
            } catch (e: DomainException) {
                logger.reportError(e)
                setLinksError(error, e)
            }
        }
    }
    // The remember keys rebuild the derived state when the links, the flag object or the error
    // changes; derivedStateOf also tracks the state reads inside linksStateValue.
    val linksState =
        remember(readLinkedDevice(externalLinks), fetchLinksState, readLinksError(error)) {
            derivedStateOf {
                linksStateValue(
                    fetchLinksState,
                    externalLinks,
                    error,
                )
            }
        }
    return linksState.value
}

private fun setProductDetailsError(
    error: MutableState<DomainException?>,
    e: DomainException,
) {
    error.value = e
}

private fun readProductDetails(state: State<FentaNiaProductDetails?>): FentaNiaProductDetails? =
    state.value

private fun readProductDetailsError(state: MutableState<DomainException?>): DomainException? =
    state.value

/**
 * Uses the same rule as linksStateValue: an error without details gives ErrorDetails, a finished
 * load gives LoadedDetails even with null details, and otherwise the result is LoadingDetails.
 */
private fun productDetailsStateValue(
    isLastLoaded: MutableState<Boolean>,
    productDetails: State<FentaNiaProductDetails?>,
    error: MutableState<DomainException?>,
): ProductDetailsState {
    val details = readProductDetails(productDetails)
    return when {
        readProductDetailsError(error) != null &&
            details == null -> ProductDetailsState.ErrorDetails

        isLastLoaded.value -> ProductDetailsState.LoadedDetails(details)
        else -> ProductDetailsState.LoadingDetails
    }
}

/**
 * Mirrors linksState for the device's product details, with an error state and a loaded flag, a
 * first refresh, and another refresh on each Refresh event.
 */
@Composable
private fun productDetailsState(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    device: FentaNiaDevice,
    selectionRepository: SelectionRepository,
    logger: AppLogger,
): ProductDetailsState {
    val productDetails =
        selectionRepository
            .observeProductDetails(device)
            .catch { logger.reportError(it) }
            .collectAsState(initial = null)
    val error = remember(selectionRepository, accountNumber) { mutableStateOf<DomainException?>(null) }
    // Keyed only on the account, so for a new device the flag can already be true from the
    // previous load.
    val isLastLoaded = remember(accountNumber) { mutableStateOf(false) }
    // The finally block marks the first load as done whether or not it succeeded.
    LaunchedEffect(selectionRepository, accountNumber, device) {
        try {
            selectionRepository.refreshProductDetails(device)
        } catch (e: DomainException) {
            logger.reportError(e)
            setProductDetailsError(error, e)
        } finally {
            isLastLoaded.value = true
        }
    }
    LaunchedEffect(toggles) {
        toggles.filterIsInstance<BillingAction.Refresh>().collect {
            try {
                selectionRepository.refreshProductDetails(device)
            } catch (e: DomainException) {
                logger.reportError(e)
                setProductDetailsError(error, e)
            }
        }
    }
    val detailsState =
        remember(readProductDetails(productDetails), isLastLoaded, readProductDetailsError(error)) {
            derivedStateOf { productDetailsStateValue(isLastLoaded, productDetails, error) }
        }
    return detailsState.value
}

/**
 * Yields Ready once a disconnect has been sent, and null after the screen reports
 * NavigationHandled.
 */
@Composable
private fun navigationState(
    toggles: Flow<BillingAction>,
    disconnect: RequestState?,
): NavigationState? {
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    // This is set when the disconnect state changes to Sent; NavigationHandled resets
    // it to null.
    LaunchedEffect(disconnect) {
        // Only Sent sets the value; other disconnect states leave any pending navigation as it is.
        if (disconnect is RequestState.Sent) navigationState.value = NavigationState.Ready
    }
    // Each LaunchedEffect here collects toggles on its own.
    LaunchedEffect(toggles) {
        toggles.collect { action ->
            if (action is BillingAction.NavigationHandled) {
                navigationState.value = null
            }
        }
    }
    // Opening a link, the help email or the charging explanation is a navigation as well.
    LaunchedEffect(toggles) { toggles.collect(ConnectionStateCollector(navigationState)) }
    return navigationState.value
}

/**
 * Rebuilds the settings sections whenever any input, or this device's smart control state,
 * changes, then overlays live disconnect and toggle state. The list is empty until the first build
 * completes.
 */
@Composable
private fun menuSections(
    lordeRio: LordeRioInfo?,
    linked: FentaNiaExternalLinks?,
    details: FentaNiaProductDetails?,
    settingsItems: DeviceSettingsItems,
    accountNumber: String,
    device: FentaNiaDevice,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    disconnect: RequestState?,
    suspended: ToggleOutcome,
): List<SettingsMenuSection> {
    val menuSections = remember { mutableStateOf<List<SettingsMenuSection>>(emptyList()) }
    val deviceId = device.deviceId
    // Narrows the observed map to this device's state, which is null when the device has no entry.
    val smartControlState =
        remember(deviceId, accountNumber) {
            deviceSettings.observeSmartControlStates(accountNumber).map { it[device.deviceId] }
        }.collectAsState(initial = null)
    LaunchedEffect(
        lordeRio,
        linked,
        details,
        settingsItems,
        device,
        smartControlState.value,
        disconnect,
        accountNumber,
        suspended,
    ) {
        // Each built section's items pass through applyDeviceStates before the result is stored.
        menuSections.value =
            settingsItems
                .buildSections(
                    lordeRio,
                    linked,
                    details,
                    accountNumber,
                    device,
                    smartControlState.value,
                ).map { section ->
                    section.copy(
                        items = section.items.applyDeviceStates(disconnect, suspended),
                    )
                }
    }
    return menuSections.value
}

/**
 * Calls each state producer in the same order on every recomposition. The toggle state feeds
 * suspendedState, whose failure, together with a Failed disconnect, feeds transientErrorState; the
 * disconnect state also feeds navigation and the menu. Only LoadedLinks and LoadedDetails pass
 * data on to the menu; any other state passes null.
 */
@Composable
private fun deviceLoaded(
    toggles: Flow<BillingAction>,
    accountNumber: String,
    device: FentaNiaDevice,
    selectionState: SelectionStateRepository,
    selectionRepository: SelectionRepository,
    lordeRioInfoProvider: LordeRioInfoProvider,
    deviceSettings: FentaNiaDeviceSettingsRepository,
    smartControl: SmartControlRepository,
    propertyRepository: PropertyRepository,
    settingsItems: DeviceSettingsItems,
    deauthenticate: DeauthenticateFentaNiaDeviceUseCase,
    logger: AppLogger,
): PageState {
    val productDetailsState = productDetailsState(toggles, accountNumber, device, selectionRepository, logger)
    val linksState = linksState(toggles, accountNumber, selectionState, logger)
    val disconnectDeviceState = disconnectDeviceState(toggles, accountNumber, device, deauthenticate, logger)
    val toggleState =
        smartControlToggleNetworkState(
            accountNumber,
            device.deviceId,
            toggles,
            smartControl,
            deviceSettings,
            logger,
        )
    val suspendedState =
        suspendedState(accountNumber, device.deviceId, toggles, deviceSettings, toggleState, logger)
    // The safe casts turn any other state into null, so the error producer's keys change only on a
    // failure.
    val transientError =
        transientErrorState(
            toggles,
            disconnectDeviceState as? RequestState.Failed,
            suspendedState as? ToggleOutcome.ToggleFailure.ToggleActionError,
        )
    val navigationState = navigationState(toggles, disconnectDeviceState)
    // Read directly on each recomposition, not remembered.
    val lordeRio = lordeRioInfoProvider.getLordeRioInfo()
    val menuSections =
        menuSections(
            lordeRio,
            (linksState as? LinksState.LoadedLinks)?.links,
            (productDetailsState as? ProductDetailsState.LoadedDetails)?.details,
            settingsItems,
            accountNumber,
            device,
            deviceSettings,
            disconnectDeviceState,
            suspendedState,
        )
    // devicePropertyAddress is a composable call made inside the argument list, and it keeps its
    // place in the call order.
    return assembleViewState(
        device,
        devicePropertyAddress(accountNumber, device.propertyId, propertyRepository, logger),
        menuSections,
        navigationState,
        linksState,
        productDetailsState,
        disconnectDeviceState,
        transientError,
    )
}

/**
 * Picks the page state in priority order: loading if either the links or the details are still
 * loading, then an error only when no menu sections exist, and otherwise the loaded page. For
 * example, ErrorLinks with LoadedDetails and non-empty sections gives LoadedState.
 */
private fun assembleViewState(
    device: FentaNiaDevice,
    devicePropertyAddress: String?,
    menuSections: List<SettingsMenuSection>,
    navigationState: NavigationState?,
    linksState: LinksState?,
    productDetailsState: ProductDetailsState?,
    disconnectDeviceState: RequestState?,
    transientError: DeviceError?,
): PageState {
    val linksStateLoading = linksState is LinksState.LoadingLinks
    val detailsStateLoading = productDetailsState is ProductDetailsState.LoadingDetails
    val isLoading = linksStateLoading || detailsStateLoading
    val isErrorState =
        linksState is LinksState.ErrorLinks ||
            productDetailsState is ProductDetailsState.ErrorDetails
    return when {
        isLoading ->
            PageState.LoadingState(
                deviceName = PageState.PageTitle.SettingsTitle,
                navigationAction = navigationState,
            )
        // FetchLinksError is shown even when only the product details failed.
        isErrorState && menuSections.isEmpty() ->
            PageState.ErrorState(
                deviceName = PageState.PageTitle.DeviceSettingsTitle(device.name),
                navigationAction = navigationState,
                error = DeviceError.FetchLinksError,
            )
        else ->
            PageState.LoadedState(
                deviceName = PageState.PageTitle.DeviceSettingsTitle(device.name),
                devicePropertyAddress = devicePropertyAddress,
                settingsSectionList = menuSections,
                confirmation =
                    when (disconnectDeviceState) {
                        // The confirmation dialog content comes from the Disconnect ActionItem; it
                        // is null if no such item exists.
                        RequestState.AwaitingConfirmation ->
                            menuSections
                                .flatMap { it.items }
                                .filterIsInstance<SettingsItem.ActionItem>()
                                .find { it.action == SettingsAction.Disconnect }
                                ?.confirmation
                        else -> null
                    },
                navigationAction = navigationState,
                transientError = transientError,
            )
    }
}
