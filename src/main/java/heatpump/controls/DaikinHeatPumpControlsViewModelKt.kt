/*
 * Builds the Daikin heat pump controls screen state as a chain of composables. viewStateDelegate
 * waits for the current account, accountLoaded for its property, and propertyLoaded for the first
 * FlexDaikinHeatPump among that property's devices; each stage returns LoadingState while its
 * value is null. heatPumpLoaded then owns the shared MutableState holders (selected zone, refresh
 * flag, pending update, status and command errors) and hands them to effects that poll the
 * repository, send commands and react to ControlsEvent values from the events flow.
 * heatingViewState and waterViewState each turn the latest DaikinHeatPumpStatus into a controls
 * state through createStateFromAPI, and rememberUpdateOperation overlays sent commands until the
 * next state arrives. The selected zone decides which of the two states is returned, and
 * LoadingState is shown while a refresh runs.
 */
package heatpump.controls

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.tormevik.model.FentaNiaDeviceId
import app.device.flex.FlexDaikinHeatPump
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.error.ApiError
import billing.errors.ComponentError
import app.error.OperationError
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.property3.Property
import app.property4.PropertyRepository
import app.fentania.repository.AlertRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.HeatPumpRepository
import billing.errors.ApiError as ApiErrorKind
import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import lorrivik.DaikinHeatPumpStatus
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Wait between the end of one pollStatus attempt and the start of the next; the first attempt runs
 * without waiting.
 */
private val heatPumpPollingDelay: Duration = 2.minutes

/**
 * Set-point bounds offered by the heating controls; with temperatureStep this gives 37 selectable
 * values, since (30.0 - 12.0) / 0.5 = 36 steps plus the starting value.
 */
private val temperatureRange: ClosedFloatingPointRange<Double> = 12.0..30.0

private val temperatureStep: Double = 0.5

/**
 * Both the heating and hot-water states offer exactly these two modes, which are also the only
 * values toModeStatus can produce.
 */
private val onOffModes = listOf(OperationMode.OFF, OperationMode.ON)

/**
 * Zones listed as available in both HeatingState and HotWaterState; heatPumpLoaded maps ZONE_1 and
 * WATER to their own views.
 */
private val heatingZones: List<ZoneType> =
    listOf(
        ZoneType.ZONE_1,
        ZoneType.WATER
    )

/**
 * Keys pending operations by the zone in their parameters, so a newer command for a zone replaces
 * the older one, and adding the same operation again leaves the map unchanged. Example: ZONE_1 at
 * 20.0 followed by ZONE_1 at 21.5 keeps only the 21.5 entry.
 */
private fun Map<ZoneType, UpdateOperation>.withUpdateOperation(
    other: UpdateOperation
): Map<ZoneType, UpdateOperation> {
    return plus(other.parameters.zone to other)
}

private fun toModeStatus(isEnabled: Boolean): OperationMode {
    return if (isEnabled) OperationMode.ON else OperationMode.OFF
}

/**
 * A failed command takes precedence over a failed status fetch, so the error screen reports the
 * command failure; the fetch error is used only when no command error is pending.
 */
private fun selectStatusError(
    commandSendError: DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?,
    statusFetchError: DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError
): DaikinHeatPumpControlsViewModel.ErrorKind {
    return commandSendError ?: statusFetchError
}

/**
 * Overlays the commands sent since the last state change on top of that state,
 * until a new state arrives.
 */
@Composable
private fun rememberUpdateOperation(
    viewState: State<DaikinHeatPumpControlsViewModel.ViewState>,
    updateOperation: MutableState<UpdateOperation?>
): State<DaikinHeatPumpControlsViewModel.ViewState> {
    // Last view state seen, compared on each composition to detect that a new state arrived; it
    // starts as null, so the first composition always counts as a change.
    val previousViewState =
        remember { mutableStateOf<DaikinHeatPumpControlsViewModel.ViewState?>(null) }
    // Commands sent since the last state change; this is read inside derivedStateOf, so adding an
    // entry re-derives the overlaid state.
    val pendingOperations =
        remember { mutableStateOf(emptyMap<ZoneType, UpdateOperation>()) }
    // This runs during composition. When a new state arrives, the overlay is dropped by clearing
    // both the pending map and the shared updateOperation. Because heatingViewState runs before
    // waterViewState and both share updateOperation, a reset in the heating pass leaves nothing
    // for the water pass to record in that composition.
    if (previousViewState.value != viewState.value) {
        pendingOperations.value = emptyMap()
        updateOperation.value = null
    } else {
        // Otherwise the latest sent operation is recorded. It stays in updateOperation until the
        // next reset, so it is re-added on each recomposition, which has no effect because the map
        // is keyed by zone.
        updateOperation.value?.let { operation ->
            pendingOperations.value = pendingOperations.value.withUpdateOperation(operation)
        }
    }
    previousViewState.value = viewState.value
    // Keyed on the State object rather than its value, so a new holder from createStateFromAPI
    // gets a new derivedStateOf. Within one holder, the result recomputes whenever viewState.value
    // or pendingOperations changes.
    return remember(viewState) {
        derivedStateOf {
            val value = viewState.value
            val waterOperation = pendingOperations.value[ZoneType.WATER]
            val heatingOperation = pendingOperations.value[ZoneType.ZONE_1]
            // Example: a heating command with mode ON and setPointCelsius 21.5 makes HeatingState
            // show ON and 21.5 until a new state arrives, and a null field falls back to the API
            // value. HotWaterState overlays only the mode, and loading or error states pass
            // through unchanged.
            when (value) {
                is DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HotWaterState ->
                    value.copy(mode = waterOperation?.parameters?.mode ?: value.mode)

                is DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HeatingState ->
                    value.copy(
                        mode = heatingOperation?.parameters?.mode ?: value.mode,
                        targetTemperature = heatingOperation?.parameters?.setPointCelsius ?: value.targetTemperature
                    )

                else -> value
            }
        }
    }
}

@Composable
private fun trackAnalytics(
    deviceId: String,
    analyticsProvider: AnalyticsProvider
) {
    val lifecycle = currentPlatformLifecycle()
    // Keyed on the lifecycle object; the DevicesHeatPump screen event with this deviceId is sent
    // from inside lifecycle.repeat rather than directly during composition.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(AnalyticsScreen.DevicesHeatPump, mapOf("deviceId" to deviceId))
        }
    }
}

/**
 * True while a command error is pending; cleared once the alert has been shown.
 */
@Composable
internal fun isErrorState(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>
): State<Boolean> {
    // Keyed on the error value, so each change of commandSendError.value recreates the flag: true
    // for a non-null error and false once it is cleared.
    val isErrorState = remember(commandSendError.value) { mutableStateOf(commandSendError.value != null) }
    // Keyed on the MutableState holder rather than its value, so this collector survives error
    // changes. Each AlertShown event clears both the local flag and the shared command error, and
    // clearing the error in turn recreates the flag above as false.
    LaunchedEffect(commandSendError, events) {
        events.filterIsInstance<DaikinHeatPumpControlsViewModel.ControlsEvent.AlertShown>().collect {
            isErrorState.value = false
            commandSendError.value = null
        }
    }
    return isErrorState
}

@Composable
private fun produceNavigationState(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    accountNumber: String,
    deviceId: String,
    analyticsProvider: AnalyticsProvider
): State<DaikinHeatPumpControlsViewModel.NavigationState?> {
    // Null means there is no pending navigation; a Settings value stays set until a
    // NavigationHandled event arrives.
    val navigationState =
        remember { mutableStateOf<DaikinHeatPumpControlsViewModel.NavigationState?>(null) }
    LaunchedEffect(events, accountNumber, deviceId, analyticsProvider) {
        // Settings carries the wrapped device id and the account number; every other event leaves
        // the state as it is.
        events.collect { controlsEvent ->
            when (controlsEvent) {
                is DaikinHeatPumpControlsViewModel.ControlsEvent.SettingsClicked ->
                    navigationState.value =
                        DaikinHeatPumpControlsViewModel.NavigationState.Settings(deviceId = FentaNiaDeviceId(deviceId), accountNumber = accountNumber)

                is DaikinHeatPumpControlsViewModel.ControlsEvent.NavigationHandled ->
                    navigationState.value = null

                else -> Unit
            }
        }
    }
    return navigationState
}

@Composable
private fun createStateFromAPI(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    apiState: DaikinHeatPumpStatus?,
    navigationState: DaikinHeatPumpControlsViewModel.NavigationState?,
    statusFetchError: DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>,
    stateFromApi: (DaikinHeatPumpStatus, Boolean) -> DaikinHeatPumpControlsViewModel.ViewState
): State<DaikinHeatPumpControlsViewModel.ViewState> {
    // Called outside remember because it is composable, and its value must be one of the keys of
    // the remember below.
    val errorState = isErrorState(events, commandSendError)
    // Rebuilt whenever the status, fetch error, navigation or error flag changes; each rebuild
    // yields a fresh holder, which also gives rememberUpdateOperation a new derivedStateOf.
    return remember(apiState, statusFetchError, commandSendError, navigationState, errorState.value) {
        // A known status takes priority even when a later fetch failed, so the controls stay
        // visible with the older data. A fetch error becomes ErrorState only when there is no
        // status at all, and with neither a status nor an error the screen shows LoadingState.
        if (apiState != null) {
            mutableStateOf(stateFromApi(apiState, errorState.value))
        } else if (statusFetchError != null) {
            mutableStateOf<DaikinHeatPumpControlsViewModel.ViewState>(
                DaikinHeatPumpControlsViewModel.ViewState.ErrorState(
                    selectStatusError(commandSendError.value, statusFetchError)
                )
            )
        } else {
            mutableStateOf<DaikinHeatPumpControlsViewModel.ViewState>(DaikinHeatPumpControlsViewModel.ViewState.LoadingState)
        }
    }
}

@Composable
private fun heatingViewState(
    navigationState: DaikinHeatPumpControlsViewModel.NavigationState?,
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    alertMessage: String?,
    updateOperation: MutableState<UpdateOperation?>,
    heatPumpStatus: DaikinHeatPumpStatus?,
    statusFetchError: DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>
): State<DaikinHeatPumpControlsViewModel.ViewState> {
    // showUnableToUpdateMessage is true only when a status is held and the latest fetch failed,
    // which is exactly the case where createStateFromAPI still renders controls. Every value the
    // lambda captures is a remember key, so the lambda never reads stale inputs.
    val stateFromApi = remember(heatPumpStatus, statusFetchError, navigationState, alertMessage) {
        { apiState: DaikinHeatPumpStatus, isError: Boolean ->
            DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HeatingState(
                navigationState = navigationState,
                alertMessage = alertMessage,
                isError = isError,
                showUnableToUpdateMessage = heatPumpStatus != null && statusFetchError != null,
                isConnected = apiState.isConnected,
                availableZones = heatingZones,
                mode = toModeStatus(apiState.climateControlStatus.isEnabled),
                availableModes = onOffModes,
                currentTemperature = apiState.climateControlStatus.currentTemperature,
                targetTemperature = apiState.climateControlStatus.targetTemperature,
                availableTemperatureRange = temperatureRange,
                temperatureStep = temperatureStep
            )
        }
    }
    // The overlay is applied last, so pending heating commands adjust whatever createStateFromAPI
    // produced.
    return rememberUpdateOperation(
        createStateFromAPI(events, heatPumpStatus, navigationState, statusFetchError, commandSendError, stateFromApi),
        updateOperation
    )
}

@Composable
private fun waterViewState(
    navigationState: DaikinHeatPumpControlsViewModel.NavigationState?,
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    alertMessage: String?,
    updateOperation: MutableState<UpdateOperation?>,
    heatPumpStatus: DaikinHeatPumpStatus?,
    statusFetchError: DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>
): State<DaikinHeatPumpControlsViewModel.ViewState> {
    // Works like the heating version but reads hotWaterControlStatus and has no target
    // temperature, range or step, so the hot-water view offers only on and off.
    val stateFromApi = remember(navigationState, alertMessage, heatPumpStatus, statusFetchError) {
        { apiState: DaikinHeatPumpStatus, isError: Boolean ->
            DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HotWaterState(
                navigationState = navigationState,
                alertMessage = alertMessage,
                isError = isError,
                showUnableToUpdateMessage = heatPumpStatus != null && statusFetchError != null,
                isConnected = apiState.isConnected,
                availableZones = heatingZones,
                mode = toModeStatus(apiState.hotWaterControlStatus.isEnabled),
                availableModes = onOffModes,
                currentTemperature = apiState.hotWaterControlStatus.currentTemperature
            )
        }
    }
    return rememberUpdateOperation(
        createStateFromAPI(events, heatPumpStatus, navigationState, statusFetchError, commandSendError, stateFromApi),
        updateOperation
    )
}

@Composable
internal fun viewStateDelegate(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    devicesRepository: DevicesRepository,
    heatPumpRepository: HeatPumpRepository,
    alertRepository: AlertRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider
): DaikinHeatPumpControlsViewModel.ViewState {
    // The flow is remembered against the repository, so recomposition does not recreate it; the
    // value is null until the first account arrives, and that case is shown as loading.
    val account = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null).value
    return if (account == null) {
        DaikinHeatPumpControlsViewModel.ViewState.LoadingState
    } else {
        accountLoaded(
            events,
            account,
            propertyRepository,
            devicesRepository,
            heatPumpRepository,
            alertRepository,
            logger,
            analyticsProvider
        )
    }
}

@Composable
private fun accountLoaded(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    account: Account,
    propertyRepository: PropertyRepository,
    devicesRepository: DevicesRepository,
    heatPumpRepository: HeatPumpRepository,
    alertRepository: AlertRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider
): DaikinHeatPumpControlsViewModel.ViewState {
    // The property flow is created from account.number and kept while propertyRepository stays the
    // same; the value is null until the first emission, which shows as loading.
    val property = remember(propertyRepository) { propertyRepository.observeProperty(account.number) }
        .collectAsState(null).value
    return if (property == null) {
        DaikinHeatPumpControlsViewModel.ViewState.LoadingState
    } else {
        propertyLoaded(
            events = events,
            account = account,
            property = property,
            devicesRepository = devicesRepository,
            heatPumpRepository = heatPumpRepository,
            alertRepository = alertRepository,
            logger = logger,
            analyticsProvider = analyticsProvider
        )
    }
}

@Composable
private fun heatPumpLoaded(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    accountNumber: String,
    deviceId: String,
    heatPumpRepository: HeatPumpRepository,
    alertMessage: String?,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider
): DaikinHeatPumpControlsViewModel.ViewState {
    // Starts on heating and changes only through OnHeatSourceChanged events.
    val zone =
        remember { mutableStateOf(ZoneType.ZONE_1) }
    // Set while a user refresh runs, which turns the whole screen into LoadingState.
    val isRefreshing =
        remember { mutableStateOf(false) }
    val navigationState by produceNavigationState(events, accountNumber, deviceId, analyticsProvider)
    // Null until the first status is emitted; createStateFromAPI then chooses between loading and
    // error depending on statusFetchError.
    val apiState =
        remember(accountNumber, heatPumpRepository) { heatPumpRepository.getHeatPumpStatus(accountNumber) }
            .collectAsState(null)
    // Set by sendCommand after a successful send and cleared by rememberUpdateOperation when a new
    // state arrives.
    val updateOperation =
        remember { mutableStateOf<UpdateOperation?>(null) }
    val statusFetchError =
        remember { mutableStateOf<DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?>(null) }
    val commandSendError =
        remember { mutableStateOf<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>(null) }
    // Both states are built on every composition whichever zone is selected, so both keep their
    // remembered overlay state across zone switches.
    val heatingState by heatingViewState(
        navigationState,
        events,
        alertMessage,
        updateOperation,
        apiState.value,
        statusFetchError.value,
        commandSendError
    )
    val waterState by waterViewState(
        navigationState,
        events,
        alertMessage,
        updateOperation,
        apiState.value,
        statusFetchError.value,
        commandSendError
    )
    LaunchedEffect(events) {
        events.filterIsInstance<DaikinHeatPumpControlsViewModel.ControlsEvent.OnHeatSourceChanged>().collect { controlsEvent ->
            zone.value = controlsEvent.zone
        }
    }
    // These effects write the holders above: polling and refresh update statusFetchError and
    // isRefreshing, and commands update commandSendError and updateOperation.
    pollForHeatPumpStatus(events, accountNumber, heatPumpRepository, statusFetchError, isRefreshing, logger)
    handleHeatPumpCommands(updateOperation, events, accountNumber, deviceId, heatPumpRepository, commandSendError, logger)
    trackAnalytics(deviceId, analyticsProvider)
    // The keys include isRefreshing.value and both derived states, so the returned state changes
    // whenever any of them changes.
    return remember(zone.value, heatingState, waterState, isRefreshing.value) {
        if (isRefreshing.value) {
            DaikinHeatPumpControlsViewModel.ViewState.LoadingState
        } else {
            when (zone.value) {
                ZoneType.ZONE_1 -> heatingState

                ZoneType.WATER -> waterState

                else -> {
                    // Only ZONE_1 and WATER have views; any other zone from an OnHeatSourceChanged
                    // event is logged and shown as heating, while zone keeps that value.
                    logger.logDebug("Invalid zone: ${zone.value}. Falling back to heating view.")
                    heatingState
                }
            }
        }
    }
}

@Composable
private fun handleHeatPumpCommands(
    updateOperation: MutableState<UpdateOperation?>,
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    accountNumber: String,
    deviceId: String,
    heatPumpRepository: HeatPumpRepository,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>,
    logger: AppLogger
) {
    LaunchedEffect(events, heatPumpRepository) {
        // Flow.collect runs its body sequentially, so a later OnHeatingCommand waits until the
        // earlier sendCommand finishes.
        events.collect { controlsEvent ->
            when (controlsEvent) {
                is DaikinHeatPumpControlsViewModel.ControlsEvent.OnHeatingCommand -> {
                    heatPumpRepository.sendCommand(
                        accountNumber,
                        deviceId,
                        controlsEvent.parameters,
                        commandSendError,
                        updateOperation,
                        logger
                    )
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun pollForHeatPumpStatus(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    accountNumber: String,
    heatPumpRepository: HeatPumpRepository,
    statusFetchError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?>,
    isRefreshing: MutableState<Boolean>,
    logger: AppLogger
) {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        // pollStatus never returns normally, so this loop stops only when its coroutine is
        // cancelled or it throws an exception other than the two it catches.
        lifecycle.repeat {
            heatPumpRepository.pollStatus(accountNumber, heatPumpPollingDelay, statusFetchError, logger)
        }
    }
    LaunchedEffect(events, heatPumpRepository) {
        // A refresh makes one disableHeatPump call outside the timed loop, with isRefreshing set
        // around it.
        events.filterIsInstance<DaikinHeatPumpControlsViewModel.ControlsEvent.OnRefresh>().collect {
            isRefreshing.value = true
            try {
                heatPumpRepository.disableHeatPump(accountNumber)
                statusFetchError.value = null
            } catch (failure: OperationError) {
                // OperationError is mapped to an error without logging; ApiError below is logged
                // first.
                statusFetchError.value = DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError.RemoteNetworkError
            } catch (failure: ApiError) {
                logger.logError(failure)
                statusFetchError.value = DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError.RemoteApiError
            } finally {
                // finally resets the flag even if some other exception escapes, so the screen
                // leaves LoadingState; such an exception still ends this collector.
                isRefreshing.value = false
            }
        }
    }
}

/**
 * The parameters become the pending overlay only after updateDeviceParameters returns without
 * throwing; a failure sets commandSendError and leaves updateOperation untouched.
 */
private suspend fun HeatPumpRepository.sendCommand(
    accountNumber: String,
    deviceID: String,
    parameters: HeatpumpZoneParameters,
    commandSendError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.LocalError?>,
    updateOperation: MutableState<UpdateOperation?>,
    logger: AppLogger
) {
    try {
        updateDeviceParameters(accountNumber, deviceID, parameters)
        updateOperation.value = UpdateOperation(parameters)
        // Success clears any earlier command error, which also sets isErrorState back to false.
        commandSendError.value = null
    } catch (failure: OperationError) {
        commandSendError.value =
            DaikinHeatPumpControlsViewModel.ErrorKind.LocalError.LocalNetworkError
    } catch (failure: ApiError) {
        logger.logError(failure)
        // The error code is taken only when the cause is a CodedApiError; any other cause gives
        // CodedLocalError(null).
        val errorCode = (failure.cause as? ApiErrorKind.CodedApiError)?.errorCode
        commandSendError.value =
            DaikinHeatPumpControlsViewModel.ErrorKind.LocalError.CodedLocalError(errorCode)
    }
}

/**
 * ComponentError from refreshDevices is reported and swallowed, so the OnRefresh collector in
 * propertyLoaded keeps running; other exceptions propagate.
 */
private suspend fun DevicesRepository.fetchAndCatchFlapjackException(
    accountNumber: String,
    logger: AppLogger
) {
    try {
        refreshDevices(accountNumber)
    } catch (e: ComponentError) {
        logger.reportError(e)
    }
}

/**
 * Returns Nothing because the loop ends only by cancellation or by an exception other than
 * OperationError or ApiError. Each pass calls disableHeatPump, clears statusFetchError on success
 * or sets the matching RemoteError on failure, and then waits.
 */
private suspend fun HeatPumpRepository.pollStatus(
    accountNumber: String,
    heatPumpPollingDelay: Duration,
    statusFetchError: MutableState<DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError?>,
    logger: AppLogger
): Nothing {
    while (true) {
        try {
            disableHeatPump(accountNumber)
            statusFetchError.value = null
        } catch (failure: OperationError) {
            statusFetchError.value = DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError.RemoteNetworkError
        } catch (failure: ApiError) {
            logger.logError(failure)
            statusFetchError.value = DaikinHeatPumpControlsViewModel.ErrorKind.RemoteError.RemoteApiError
        }
        // The wait follows every attempt, whether it succeeded or failed, so failures are retried
        // at the same 2-minute pace.
        delay(heatPumpPollingDelay)
    }
}

@Composable
private fun propertyLoaded(
    events: Flow<DaikinHeatPumpControlsViewModel.ControlsEvent>,
    account: Account,
    property: Property,
    devicesRepository: DevicesRepository,
    heatPumpRepository: HeatPumpRepository,
    alertRepository: AlertRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider
): DaikinHeatPumpControlsViewModel.ViewState {
    // Keeps the first FlexDaikinHeatPump among the property's devices; a null device list, or a
    // list with no device of that type, gives null, which renders LoadingState.
    val heatPump = remember(devicesRepository) {
        devicesRepository.observeDevices(account.number, property.id)
            .map { devices -> devices?.filterIsInstance<FlexDaikinHeatPump>()?.firstOrNull() }
    }.collectAsState(null)
    // Recreated when the device or the account changes, so the alert follows the current heat pump
    // id; only its message reaches the view states.
    val alert = remember(heatPump.value, account) {
        alertRepository.alert(account.number, heatPump.value?.id)
    }.collectAsState(null)
    // Handles OnRefresh by reloading the device list, in a collector separate from the status
    // refresh in pollForHeatPumpStatus.
    LaunchedEffect(events, account, devicesRepository) {
        events.filterIsInstance<DaikinHeatPumpControlsViewModel.ControlsEvent.OnRefresh>().collect {
            devicesRepository.fetchAndCatchFlapjackException(account.number, logger)
        }
    }
    val deviceId = heatPump.value?.id
    return if (deviceId == null) {
        DaikinHeatPumpControlsViewModel.ViewState.LoadingState
    } else {
        heatPumpLoaded(
            events,
            account.number,
            deviceId,
            heatPumpRepository,
            alert.value?.message,
            logger,
            analyticsProvider
        )
    }
}
