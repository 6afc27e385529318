/*
 * Builds the flex device status screen state in Compose from several producers. They cover the
 * device's smart-control state, network states for device settings, telemetry, planned dispatches
 * and onboarding wizards, and also navigation, status-button actions and overlay dialogs. Each
 * producer owns a remembered MutableState and fills it from LaunchedEffect coroutines that call
 * repositories directly or collect the shared events flow. The device-state and telemetry
 * producers share one refreshRequest holder; each fetches again when it holds a RefreshRequest and
 * then clears it. viewState merges every producer in a derivedStateOf that ends in
 * createViewStateResult, which picks Loading, Error or Loaded.
 */
package app.flex.device

import app.devicesettings.DeviceUiStateFactory
import app.error.ApiError
import app.error.DomainException
import app.error.NoInternetError
import app.elrario.ElraRio
import app.logging.AppLogger
import app.logging.reportError
import app.property3.Property
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.WizardId
import app.tormevik.model.ReAuthWizard
import app.fentania.model.DeviceTelemetryData
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.PlannedDispatchesRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.WizardRepository
import app.bumpcharge.repository.BumpChargeRepository
import app.charging.ui.ChargeDialogContract
import app.charging.ui.ChargingPlanState
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.ui.state.DeviceStateMapper
import account.model.Account
import welbenia.WelbeNia
import fentania.FentaNiaControllableUseCase
import galnovel.PromoStateChecks
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState

@Composable
internal fun viewState(
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>,
    device: FentaNiaDevice,
    account: Account,
    property: Property,
    optionsRepository: FentaNiaDeviceSettingsRepository,
    plannedRepository: PlannedDispatchesRepository,
    telemetryRepository: DeviceTelemetryRepository,
    smartControlRepository: SmartControlRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    wizardRepository: WizardRepository,
    bumpChargeRepository: BumpChargeRepository,
    logger: AppLogger
): FlexDeviceStatusViewModel.FlexDeviceStatusViewState {
    // Holds a RefreshRequest while device state and telemetry should be fetched again
    val refreshRequest = remember { mutableStateOf<Any?>(null) }
    // Starts at null until the use-case flow for this device yields a value; produceState is keyed
    // only on the device id, so the account number changing does not restart collection.
    val deviceState =
        produceDeviceState(account.number, device.toDeviceId(), optionsRepository, fentaNiaControllableUseCase)
    val deviceStateNetworkState = produceDeviceStateNetworkState(
        device = device,
        deviceId = account.number,
        repository = optionsRepository,
        refreshRequest = refreshRequest,
        logger = logger,
        events = events
    )

    // True only for WelbeNia or ElraRio devices whose state is unknown or not final per
    // PromoStateChecks; e.g. a WelbeNia with a final state gives false, which turns off telemetry
    // fetching and observation below. Keyed on device.id and the state value, so it is recomputed
    // on each state change.
    val isDeviceStateTraceEnabled = remember(device.id, deviceState.value) {
        mutableStateOf(
            (device is WelbeNia || device is ElraRio) &&
                deviceState.value.let { it == null || !PromoStateChecks.isFinalState(it) }
        )
    }

    // When disabled this reports Success at once, so produceNetworkState falls through to the
    // device-state network result.
    val deviceTelemetryNetworkState = produceDeviceTelemetryNetworkState(
        isEnabled = isDeviceStateTraceEnabled.value,
        device = device,
        deviceId = account.number,
        date = property.id,
        repository = telemetryRepository,
        refreshRequest = refreshRequest,
        logger = logger,
        events = events
    )

    // Null whenever tracing is disabled, otherwise the latest telemetry entry for this device from
    // the repository's observed map.
    val deviceTelemetry =
        produceFentaNiaDeviceTelemetry(
            isEnabled = isDeviceStateTraceEnabled.value,
            deviceId = account.number,
            date = property.id,
            device = device,
            repository = telemetryRepository
        )

    // Used by createViewStateResult only when no UI state can be built; see produceNetworkState
    // for how one of the two network states is chosen.
    val fentaNiaState = produceNetworkState(deviceState.value, deviceStateNetworkState.value, deviceTelemetryNetworkState.value)

    // Planned dispatches are fetched only while the device state is SmartControlInProgress.
    val plannedDispatchesState =
        producePlannedDispatchesState(device, deviceState.value, plannedRepository, logger, events)

    // Reading deviceState.value inside derivedStateOf keeps this current. It is false when there
    // is no state, the mapper gives no UI state or the UI state has no CTA; otherwise it is
    // whether that CTA is actionable.
    val isStatusInfoRequired by remember(deviceState) {
        derivedStateOf {
            val deviceState = deviceState.value ?: return@derivedStateOf false
            val cta = DeviceStateMapper.toUiState(deviceState, device, false)
                ?.cta ?: return@derivedStateOf false
            cta.isActionable()
        }
    }

    // Both onboarding producers stay idle until isStatusInfoRequired turns true.
    val observeOnboardingWizardState = produceOnboardingWizardState(
        selectedDeviceId = device.id,
        isEnabled = isStatusInfoRequired,
        deviceId = account.number,
        repository = wizardRepository
    )
    val onboardingWizardNetworkState = produceOnboardingWizardNetworkState(
        selectedDeviceId = device.id,
        isEnabled = isStatusInfoRequired,
        deviceIdNetwork = account.number,
        repository = wizardRepository,
        logger = logger,
        events = events
    )
    val isReAuthEnabled = remember { mutableStateOf(false) }
    val observeReAuthWizardState = produceReAuthWizardState(
        deviceId = device.id,
        isEnabled = isReAuthEnabled.value,
        deviceIdNetwork = account.number
    )
    val reAuthWizardNetworkState = produceReAuthWizardNetworkState(
        wizardId = device.id,
        isReAuthEnabled = isReAuthEnabled.value,
        deviceId = account.number,
        logger = logger
    )

    val navigationState = produceNavigationState(
        deviceId = device.id,
        onboardingWizardId = observeOnboardingWizardState,
        onboardingWizardNetworkState = onboardingWizardNetworkState,
        reAuthWizardId = observeReAuthWizardState,
        reAuthWizardNetworkState = reAuthWizardNetworkState,
        events = events,
        logger = logger
    )

    // Receives refreshRequest, the same holder the device-state and telemetry refresh effects
    // watch.
    val statusActionNetworkState = produceStatusButtonActionState(
        deviceState = deviceState.value,
        account = account,
        deviceId = device.toDeviceId(),
        repository = bumpChargeRepository,
        smartControlRepository = smartControlRepository,
        refreshRequest = refreshRequest,
        events = events,
        logger = logger
    )

    // The overlay also receives every event through OverlayEventCollector, besides reacting to
    // failed status actions.
    val showSuccessOrErrorDialog = produceShowOverlayState(
        deviceId = device.toDeviceId(),
        networkState = statusActionNetworkState.value,
        events = events
    )

    // The keys only decide when the derivation is rebuilt; any State read through .value inside
    // derivedStateOf, including fentaNiaState and plannedDispatchesState, still updates the
    // result. deviceTelemetry is a plain value, so it must be a key for its changes to show.
    val viewState by remember(
        device,
        deviceStateNetworkState,
        deviceTelemetryNetworkState,
        deviceTelemetry,
        deviceState,
        navigationState,
        statusActionNetworkState,
        showSuccessOrErrorDialog
    ) {
        derivedStateOf {
            buildViewState(
                deviceState = deviceState.value,
                plannedDispatches = plannedDispatchesState.value.plannedDispatches,
                device = device,
                deviceTelemetry = deviceTelemetry,
                fentaNiaState = fentaNiaState.value,
                plannedDispatchesNetworkState = plannedDispatchesState.value.networkState,
                navigation = navigationState.value,
                statusActionNetworkState = statusActionNetworkState.value,
                overlay = showSuccessOrErrorDialog.value
            )
        }
    }
    return viewState
}

/**
 * Puts the fetched planned dispatches into an in-progress device state before building the result.
 */
private fun buildViewState(
    deviceState: SmartControlState?,
    plannedDispatches: List<SmartControlState.SmartControlInProgress.PlannedDispatch>,
    device: FentaNiaDevice,
    deviceTelemetry: DeviceTelemetry?,
    fentaNiaState: NetworkState?,
    plannedDispatchesNetworkState: NetworkState?,
    navigation: FlexDeviceStatusViewModel.NavigationState?,
    statusActionNetworkState: NetworkState?,
    overlay: ChargeDialogContract?
) = createViewStateResult(
    deviceState = deviceState?.withPlannedDispatches(plannedDispatches),
    isReAuthEnabled = false,
    device = device,
    deviceTelemetry = deviceTelemetry,
    networkResult = fentaNiaState,
    plannedDispatchesNetworkState = plannedDispatchesNetworkState,
    navigationState = navigation,
    statusActionNetworkState = statusActionNetworkState,
    overlay = overlay
)

/**
 * produceState keeps its previous value when selectedDeviceId changes, so an old device's state
 * stays visible until the new flow emits.
 */
@Composable
private fun produceDeviceState(
    deviceId: String,
    selectedDeviceId: FentaNiaDeviceId,
    deviceRepository: FentaNiaDeviceSettingsRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase
): State<SmartControlState?> =
    produceState<SmartControlState?>(null, selectedDeviceId) {
        fentaNiaControllableUseCase.invoke(selectedDeviceId)
            .collect(DeviceStateCollector(deviceRepository, deviceId, this))
    }

@Composable
private fun produceDeviceStateNetworkState(
    device: FentaNiaDevice,
    deviceId: String,
    repository: FentaNiaDeviceSettingsRepository,
    refreshRequest: MutableState<Any?>,
    logger: AppLogger,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>
): State<NetworkState?> {
    // Remembered per device id, so switching devices starts from null rather than from the
    // previous device's result.
    val changeDeviceState = remember(device.id) { mutableStateOf<NetworkState?>(null) }
    // Handles event-driven refreshes by collecting the events flow wrapped in DeviceStateEvents;
    // collection restarts if the events flow, device, repository or account number changes.
    LaunchedEffect(events, device.id, repository, deviceId) {
        DeviceStateEvents(events)
            .collect(DeviceStatusCollector(changeDeviceState, repository, deviceId, device, logger))
    }
    // Keyed on the request value, so this effect restarts each time refreshRequest changes,
    // including when the telemetry effect clears it.
    LaunchedEffect(refreshRequest.value, device.id, repository, deviceId) {
        if (refreshRequest.value is RefreshRequest) {
            // The telemetry effect clears the same holder, which changes this effect's key and
            // cancels it. NonCancellable lets a started fetch finish and set Success or Failure,
            // so the state is not left at Loading.
            withContext(NonCancellable) { fetchDeviceState(changeDeviceState, repository, deviceId, device, logger) }
            refreshRequest.value = null
        }
    }
    return changeDeviceState
}

/**
 * Runs one settings update and mirrors it into outline as Loading, then Success or Failure. A
 * DomainException is also reported through reportError, and any other IllegalStateException is
 * logged with logError. Other throwable types propagate to the calling coroutine.
 */
internal suspend fun fetchDeviceState(
    outline: MutableState<NetworkState?>,
    repository: FentaNiaDeviceSettingsRepository,
    deviceId: String,
    device: FentaNiaDevice,
    logger: AppLogger
) {
    outline.value = NetworkState.Loading
    try {
        // The update's return value is not read; success only means the call returned without
        // throwing.
        repository.updateDeviceSettings(deviceId, device.toDeviceId())
        outline.value = NetworkState.Success
    } catch (e: DomainException) {
        outline.value = NetworkState.Failure(e)
        reportError(logger, e)
    } catch (e: IllegalStateException) {
        // Cancellation has to reach the caller
        if (e is CancellationException) {
            throw e
        }
        outline.value = NetworkState.Failure(e)
        logger.logError(e)
    }
}

@Composable
private fun produceDeviceTelemetryNetworkState(
    isEnabled: Boolean,
    device: FentaNiaDevice,
    deviceId: String,
    date: String,
    repository: DeviceTelemetryRepository,
    refreshRequest: MutableState<Any?>,
    logger: AppLogger,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>
): State<NetworkState?> {
    // Remembered per device id and starts at null.
    val telemetryState = remember(device.id) { mutableStateOf<NetworkState?>(null) }
    // When tracing is off this reports Success, so produceNetworkState does not wait on telemetry.
    LaunchedEffect(isEnabled) {
        if (!isEnabled) {
            telemetryState.value = NetworkState.Success
        }
    }
    // The effects below exist only while enabled; turning isEnabled off removes them from
    // composition and cancels their coroutines.
    if (isEnabled) {
        // Keyed on the holder, not its value, so it runs once each time this branch is entered. It
        // fetches only if the value is Success at that moment, e.g. set earlier by the disabled
        // branch; a fresh null state is not fetched here.
        LaunchedEffect(telemetryState, device.id, repository, deviceId) {
            if (telemetryState.value is NetworkState.Success) {
                fetchDeviceTelemetry(telemetryState, repository, deviceId, date, device, logger)
            }
        }

        LaunchedEffect(events, device.id, repository, deviceId) {
            DeviceTelemetryEvents(events).collect(DeviceTelemetryStatusCollector(
                outlineState = telemetryState,
                telemetryRepository = repository,
                deviceId = deviceId,
                date = date,
                device = device,
                logger = logger
            ))
        }
        // Same shared-request handling as in produceDeviceStateNetworkState; NonCancellable keeps
        // the fetch running when the device-state effect clears the request.
        LaunchedEffect(refreshRequest.value, device.id, repository, deviceId) {
            if (refreshRequest.value is RefreshRequest) {
                withContext(NonCancellable) { fetchDeviceTelemetry(telemetryState, repository, deviceId, date, device, logger) }
                refreshRequest.value = null
            }
        }
    }
    return telemetryState
}

/**
 * Maps the repository result: Success stays Success, Failure becomes Failure with its cause, and
 * Unsupported becomes Failure carrying an UnsupportedOperationException. A thrown DomainException
 * or non-cancellation IllegalStateException is recorded as Failure and logged; cancellation is
 * rethrown.
 */
internal suspend fun fetchDeviceTelemetry(
    outline: MutableState<NetworkState?>,
    telemetryRepository: DeviceTelemetryRepository,
    deviceId: String,
    date: String,
    device: FentaNiaDevice,
    logger: AppLogger
) {
    outline.value = NetworkState.Loading
    try {
        when (val telemetryState = telemetryRepository.fetchDeviceTelemetry(deviceId, date, device)) {
            is DeviceTelemetryData.Success -> {
                outline.value = NetworkState.Success
            }
            is DeviceTelemetryData.Failure -> {
                outline.value = NetworkState.Failure(telemetryState.cause)
            }
            is DeviceTelemetryData.Unsupported -> {
                outline.value = NetworkState.Failure(UnsupportedOperationException())
            }
        }
    } catch (e: DomainException) {
        outline.value = NetworkState.Failure(e)
        reportError(logger, e)
    } catch (e: IllegalStateException) {
        // Cancellation has to reach the caller
        if (e is CancellationException) {
            throw e
        }
        outline.value = NetworkState.Failure(e)
        logger.logError(e)
    }
}

/**
 * Chooses the onboarding screen when a wizard id exists. Without one, a Loading or Failure network
 * state is only logged as info, e.g. a null wizard with Loading gives null. Any other case, such
 * as Success or a null network state with no id, is logged as an error naming the CTA and also
 * yields null.
 */
internal fun buildOnboardingNavigation(
    cta: LoadedFlexDeviceStatusCard.CardCta?,
    wizard: WizardId?,
    networkState: NetworkState?,
    logger: AppLogger,
    deviceId: String
) = when {
    wizard?.value != null ->
        FlexDeviceStatusViewModel.NavigationState.ShowFentaNiaOnboardingScreen(wizard.value)
    networkState is NetworkState.Loading || networkState is NetworkState.Failure -> {
        logger.logInfo("Onboarding wizard unavailable when navigation to onboarding screen triggered.")
        null
    }
    else -> {
        logger.logInfo("Network state: $networkState")
        logger.logInfo("Wizard: $wizard")
        logger.logError(IllegalStateException("No onboarding wizard id for device id $deviceId with $cta type status action."))
        null
    }
}

/**
 * Same decision as buildOnboardingNavigation, based on the re-auth wizard's id.
 */
internal fun buildReAuthNavigation(
    wizard: ReAuthWizard?,
    networkState: NetworkState?,
    logger: AppLogger,
    deviceId: String
) = when {
    wizard?.id != null ->
        FlexDeviceStatusViewModel.NavigationState.ShowFentaNiaReAuthScreen(wizard.id)
    networkState is NetworkState.Loading || networkState is NetworkState.Failure -> {
        logger.logInfo("Re-auth wizard unavailable when navigation to re-auth screen triggered.")
        null
    }
    else -> {
        logger.logInfo("Network state: $networkState")
        logger.logInfo("Wizard: $wizard")
        logger.logError(IllegalStateException("No re-auth wizard id for device id $deviceId."))
        null
    }
}

/**
 * Marks Loading and clears the stored wizards for the account number; a DomainException becomes
 * Failure and is reported.
 */
internal suspend fun fetchOnboardingWizards(
    outline: MutableState<NetworkState?>,
    repository: WizardRepository,
    deviceId: String,
    logger: AppLogger
) {
    outline.value = NetworkState.Loading
    try {
        repository.clearWizards(deviceId)
        // Success is set only after the fetch returns. Exceptions other than DomainException
        // propagate to the calling effect.
        outline.value = NetworkState.Success
    } catch (e: DomainException) {
        outline.value = NetworkState.Failure(e)
        reportError(logger, e)
    }
}

/**
 * The UI factory decides first. A null UI state turns a Failure network result into a generic
 * error, and anything else, including Success or null, stays Loading. Otherwise the result is
 * Loaded: status info shows as loading only for an in-progress state while planned dispatches are
 * Loading. The card CTA is disabled only while a status action is Loading.
 */
private fun createViewStateResult(
    deviceState: SmartControlState?,
    isReAuthEnabled: Boolean,
    device: FentaNiaDevice,
    deviceTelemetry: DeviceTelemetry?,
    networkResult: NetworkState?,
    plannedDispatchesNetworkState: NetworkState?,
    navigationState: FlexDeviceStatusViewModel.NavigationState?,
    statusActionNetworkState: NetworkState?,
    overlay: ChargeDialogContract?,
): FlexDeviceStatusViewModel.FlexDeviceStatusViewState =
    when (val state = DeviceUiStateFactory.createDeviceState(device, deviceState, isReAuthEnabled, deviceTelemetry)) {
        null -> when (networkResult) {
            is NetworkState.Failure -> FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Error(
                FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Error.ErrorMessage.GenericError
            )
            else -> FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Loading
        }
        else -> FlexDeviceStatusViewModel.FlexDeviceStatusViewState.Loaded(
            statusCard = state.withStatusInfoLoading(
                isStatusInfoLoading = deviceState is SmartControlState.SmartControlInProgress && plannedDispatchesNetworkState == NetworkState.Loading
            ),
            navigationState = navigationState,
            isStatusCardCtaEnabled = statusActionNetworkState != NetworkState.Loading,
            overlay = overlay
        )
    }

/**
 * Picks the network state that stands for the screen: the device-state one when telemetry
 * succeeded or no device state exists yet, otherwise telemetry's. E.g. telemetry Failure with a
 * known device state gives Failure; telemetry Loading with no device state and device-state
 * Success gives Success.
 */
@Composable
private fun produceNetworkState(
    deviceState: SmartControlState?,
    deviceStatusState: NetworkState?,
    deviceTelemetryState: NetworkState?
): State<NetworkState?> {
    // Set by the effect after composition, so it starts at null and trails its inputs until the
    // effect runs.
    val networkState = remember { mutableStateOf<NetworkState?>(null) }
    LaunchedEffect(deviceState, deviceStatusState, deviceTelemetryState) {
        networkState.value = when {
            deviceTelemetryState is NetworkState.Success -> deviceStatusState
            deviceState == null -> deviceStatusState
            else -> deviceTelemetryState
        }
    }
    return networkState
}

@Composable
private fun produceFentaNiaDeviceTelemetry(
    isEnabled: Boolean,
    deviceId: String,
    date: String,
    device: FentaNiaDevice,
    repository: DeviceTelemetryRepository
): DeviceTelemetry? =
    if (isEnabled) {
        // Remembered per account number, device and repository, so recomposition does not
        // re-subscribe. Leaving the enabled branch drops it. The map starts empty, so the result
        // is null until an entry for this device's id arrives.
        val observeDevicesTelemetry =
            remember(deviceId, device, repository) { repository.observeDevicesTelemetry(deviceId, date, listOf(device)) }
                    .collectAsState(emptyMap())
        observeDevicesTelemetry.value[device.toDeviceId()]
    } else {
        null
    }

@Composable
private fun produceOnboardingWizardState(
    selectedDeviceId: String,
    isEnabled: Boolean,
    deviceId: String,
    repository: WizardRepository
): State<WizardId?> {
    // Remembered per device and account number; while disabled the effect does nothing, so the
    // last observed value stays.
    val wizardState = remember(selectedDeviceId, deviceId) { mutableStateOf<WizardId?>(null) }
    LaunchedEffect(selectedDeviceId, deviceId, isEnabled, repository) {
        if (isEnabled) {
            // Collection runs until a key changes and hands the collector the selected device id
            // with each emission.
            repository.observeWizards(deviceId)
                .collect(OnboardingWizardStateCollector(wizardState, selectedDeviceId))
        }
    }
    return wizardState
}

@Composable
private fun produceReAuthWizardState(deviceId: String, isEnabled: Boolean, deviceIdNetwork: String): State<ReAuthWizard?> {
    val changeDeviceState: MutableState<ReAuthWizard?> = remember(deviceId, deviceIdNetwork) { mutableStateOf(null) }

    LaunchedEffect(deviceId, deviceIdNetwork, isEnabled) {
        if (isEnabled) {
        }
    }
    return changeDeviceState
}

@Composable
private fun produceOnboardingWizardNetworkState(
    selectedDeviceId: String,
    isEnabled: Boolean,
    deviceIdNetwork: String,
    repository: WizardRepository,
    logger: AppLogger,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>
): State<NetworkState?> {
    // One holder is shared by the initial fetch and the event-driven refetches, so both write
    // Loading, Success or Failure into it.
    val onboardingState = remember(selectedDeviceId, deviceIdNetwork) { mutableStateOf<NetworkState?>(null) }
    // Runs the initial fetch each time the gate turns on or a key changes.
    LaunchedEffect(selectedDeviceId, deviceIdNetwork, isEnabled, repository) {
        if (isEnabled) {
            fetchOnboardingWizards(onboardingState, repository, deviceIdNetwork, logger)
        }
    }
    // isEnabled is a key, so the collector starts and stops with the gate; while disabled, no
    // events are handled.
    LaunchedEffect(events, selectedDeviceId, deviceIdNetwork, isEnabled, repository) {
        if (isEnabled) {
            OnboardingWizardEvents(events).collect(
                OnboardingWizardCollector(
                    outline = onboardingState,
                    wizardRepository = repository,
                    deviceId = deviceIdNetwork,
                    logger = logger
                )
            )
        }
    }
    return onboardingState
}

@Composable
private fun produceReAuthWizardNetworkState(wizardId: String, isReAuthEnabled: Boolean, deviceId: String, logger: AppLogger): State<NetworkState?> {
    // Remembered per wizard and account id, and stays null while re-auth is disabled.
    val wizardNetworkState: MutableState<NetworkState?> = remember(wizardId, deviceId) { mutableStateOf(null) }
    LaunchedEffect(wizardId, deviceId, isReAuthEnabled) {
        if (isReAuthEnabled) {
            wizardNetworkState.value = NetworkState.Loading
            try {
                wizardNetworkState.value = NetworkState.Success
            } catch (e: DomainException) {
                wizardNetworkState.value = NetworkState.Failure(e)
                reportError(logger, e)
            }
        }
    }
    return wizardNetworkState
}

@Composable
private fun produceNavigationState(
    deviceId: String,
    onboardingWizardId: State<WizardId?>,
    onboardingWizardNetworkState: State<NetworkState?>,
    reAuthWizardId: State<ReAuthWizard?>,
    reAuthWizardNetworkState: State<NetworkState?>,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>,
    logger: AppLogger
): State<FlexDeviceStatusViewModel.NavigationState?> {
    // Remembered per device id, so switching devices clears any pending navigation.
    val navigationState = remember(deviceId) {
        mutableStateOf<FlexDeviceStatusViewModel.NavigationState?>(null)
    }
    // The keys are the State holders, not their values, so wizard updates do not restart
    // collection; the re-auth holders are not keys.
    LaunchedEffect(
        events,
        deviceId,
        onboardingWizardId,
        onboardingWizardNetworkState
    ) {
        events.collect(
            NavigationCollector(
                logger = logger,
                deviceId = deviceId,
                reAuthWizard = reAuthWizardId,
                reAuthWizardNetworkState = reAuthWizardNetworkState,
                navigationState = navigationState,
                onboardingWizard = onboardingWizardId,
                onboardingWizardNetworkState = onboardingWizardNetworkState
            )
        )
    }
    return navigationState
}

@Composable
private fun producePlannedDispatchesState(
    device: FentaNiaDevice,
    device2: SmartControlState?,
    repository: PlannedDispatchesRepository,
    logger: AppLogger,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>
): State<PlannedDispatchesState> {
    // Not keyed, so dispatches from a previous device stay in the holder until the next successful
    // fetch replaces them.
    val plannedDispatchesState = remember { mutableStateOf(PlannedDispatchesState()) }
    // True only for an in-progress state; any other state, or null, gives false.
    val isPlanned = (device2 as? SmartControlState.SmartControlInProgress)?.let { true } ?: false

    // Fetches each time the state enters in-progress or the device or repository changes; leaving
    // in-progress does not clear the list.
    LaunchedEffect(isPlanned, device, repository) {
        if (isPlanned) {
            fetchPlannedDispatches(plannedDispatchesState, repository, device, logger)
        }
    }

    // isPlanned reaches the collector as a plain value, so it is a key and a change restarts the
    // collector with the new flag.
    LaunchedEffect(events, device, repository, isPlanned) {
        PlannedDispatchesEvents(events)
            .collect(ConditionalRefreshCollector(isPlanned, plannedDispatchesState, repository, device, logger))
    }

    return plannedDispatchesState
}

/**
 * Each write copies the current holder value, so the previous list survives Loading and Failure
 * and is replaced only on Success; exceptions other than DomainException propagate.
 */
internal suspend fun fetchPlannedDispatches(
    outline: MutableState<PlannedDispatchesState>,
    repository: PlannedDispatchesRepository,
    device: FentaNiaDevice,
    logger: AppLogger
) {
    outline.value = outline.value.copy(networkState = NetworkState.Loading)
    try {
        val plannedDispatches = repository.getPlannedDispatches(device)
        outline.value = outline.value.copy(networkState = NetworkState.Success, plannedDispatches = plannedDispatches)
    } catch (e: DomainException) {
        outline.value = outline.value.copy(networkState = NetworkState.Failure(e))
        reportError(logger, e)
    }
}

@Composable
private fun produceStatusButtonActionState(
    deviceState: SmartControlState?,
    account: Account,
    deviceId: FentaNiaDeviceId,
    repository: BumpChargeRepository,
    smartControlRepository: SmartControlRepository,
    refreshRequest: MutableState<Any?>,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>,
    logger: AppLogger
): State<NetworkState?> {
    // Keyed on the device state, so each new state gives a fresh null holder. Because the holder
    // is an effect key, the collector restarts as well and the card CTA is enabled again.
    val outline = remember(deviceState) { mutableStateOf<NetworkState?>(null) }
    LaunchedEffect(outline, events, account, deviceId, repository, smartControlRepository) {
        events.collect(
            StatusButtonActionCollector(
                networkState = outline,
                bumpChargeRepository = repository,
                fentaNiaDeviceId = deviceId,
                actionsState = refreshRequest,
                logger = logger,
                smartControlRepository = smartControlRepository
            )
        )
    }
    return outline
}

@Composable
private fun produceShowOverlayState(
    deviceId: FentaNiaDeviceId,
    networkState: NetworkState?,
    events: Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent>
): State<ChargeDialogContract?> {
    // Remembered per device id; Loading, Success and null leave any dialog in place.
    val outline = remember(deviceId) { mutableStateOf<ChargeDialogContract?>(null) }
    LaunchedEffect(outline, events) {
        events.collect(OverlayEventCollector(outline))
    }
    // Runs only when the network state value changes, turning a Failure into an error dialog.
    LaunchedEffect(networkState) {
        when (networkState) {
            is NetworkState.Failure -> {
                // NoInternetError gets its own message; every other failure cause shows the
                // generic action error.
                outline.value = ChargeDialogContract.DialogResult.ErrorResult(
                    when (networkState.e) {
                        is NoInternetError -> ChargeDialogContract.DialogMessage.NoInternetError
                        else -> ChargeDialogContract.DialogMessage.ActionErrorMessage
                    }
                )
            }
            NetworkState.Loading, NetworkState.Success, null -> Unit
        }
    }
    return outline
}

/**
 * An existing statusInfo always wins. LoadingState is filled in only when statusInfo is null and
 * loading is requested: null with true gives LoadingState, and null with false stays null.
 */
private fun LoadedFlexDeviceStatusCard.withStatusInfoLoading(isStatusInfoLoading: Boolean) = copy(
    statusInfo = statusInfo ?: if (isStatusInfoLoading) {
        ChargingPlanState.LoadingState
    } else {
        null
    }
)

/**
 * Only an in-progress state is copied, with the list as its first copy argument; all other states
 * are returned unchanged.
 */
private fun SmartControlState.withPlannedDispatches(plannedDispatches: List<SmartControlState.SmartControlInProgress.PlannedDispatch>) =
    when(this) {
        is SmartControlState.SmartControlInProgress -> copy(plannedDispatches)
        else -> this
    }
