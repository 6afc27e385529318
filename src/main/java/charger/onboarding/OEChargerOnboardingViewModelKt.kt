/*
 * Derives the charger onboarding screen state from a single stream of OnboardingAction values
 * using Compose state producers. viewState calls produceViewState, which runs a fixed chain of
 * steps: permissions, Bluetooth connection with reads of UUID, serial and network option, Wi-Fi
 * joining, OCPP credential fetch, vehicle selection, provisioning and the notifications prompt.
 * Each step reads the outputs of the earlier ones, and many LaunchedEffects collect the same
 * source flow independently. The pure resolve functions then pick one OnboardingViewState by a
 * fixed priority order, and trackAnalyticsEvents reports the chosen screen.
 */
package charger.onboarding

import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.ble.ConnectionStatus
import app.bluetooth.ChargerSetupService
import app.bluetooth.LoginFailed
import app.bluetooth.LoginSuccess
import app.bluetooth.NetworkType
import device.DeviceConnectionState
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.config.AppConfigFetcher
import app.credentials.ChargerCredentials
import app.credentials.ChargerCredentialsGateway
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState
import app.utilities.executeWithErrorHandling
import app.featureflags.FeatureFlagManager
import app.flags.OeChargerOcppCheckEnabledFlag as ChargerOcppCheckEnabledFlag
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import faq.SmartDeviceEmailData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Reads the device UUID once per connected state. produceState keeps its last value when the key
 * changes, so a UUID read earlier survives a later disconnect.
 */
@Composable
private fun produceDeviceUUIDState(
    connectionState: ConnectionState.ConnectedState?,
    chargerSetupService: ChargerSetupService
): State<Result<String>?> = produceState<Result<String>?>(null, connectionState) {
    // A null key launches nothing and leaves any earlier result in place rather than resetting it
    // to null.
    if (connectionState == null) return@produceState
    // The read is wrapped in a Result, so a failed read is stored instead of crashing the effect.
    // Cancellation is rethrown, so a key change or leaving composition cancels the read without
    // recording it as a failure.
    value = runCatching { chargerSetupService.readDeviceUUID() }.onFailure { if (it is CancellationException) throw it }
}

@Composable
private fun produceNetworkOptionState(
    connectionState: ConnectionState.ConnectedState?,
    chargerSetupService: ChargerSetupService
): State<Result<NetworkType>?> = produceState<Result<NetworkType>?>(null, connectionState) {
    if (connectionState == null) return@produceState
    // Same pattern as the UUID read: a failure is kept as a Result, and cancellation propagates.
    value = runCatching { chargerSetupService.readDeviceNetworkOption() }.onFailure { if (it is CancellationException) throw it }
}

@Composable
private fun produceDeviceSerialNumberState(
    connectionState: ConnectionState.ConnectedState?,
    chargerSetupService: ChargerSetupService
): State<Result<String>?> = produceState<Result<String>?>(null, connectionState) {
    if (connectionState == null) return@produceState
    // Same pattern again, for the serial number read.
    value = runCatching { chargerSetupService.readDeviceSerialNumber() }.onFailure { if (it is CancellationException) throw it }
}

/**
 * Acts as a one-way latch: it starts false and turns true on the first
 * ShowBluetoothPermissionRequestInfo action. Nothing here sets it back to false.
 */
@Composable
private fun producePermissionsFlowStartedState(
    permissionsFlow: Flow<OnboardingAction>
): State<Boolean> = produceState(initialValue = false, permissionsFlow) {
    permissionsFlow
        .filter { it is ShowBluetoothPermissionRequestInfo }
        .collect { value = true }
}

/**
 * Combines the BLE connection state with the three device reads into one DeviceConnectionState.
 * The reads run only while the connection is a ConnectedState.
 */
@Composable
private fun produceDeviceSearchStepState(
    source: Flow<OnboardingAction>,
    chargerSetupService: ChargerSetupService,
    permissionsFlowStarted: Boolean,
    granted: PermissionState.Granted?
): DeviceConnectionState {
    // The permissions-started flag is passed into the parameter named animationCompleted. Together
    // with granted, it gates the first connect call.
    val connectionState = produceDeviceBLEConnectionState(source, chargerSetupService, permissionsFlowStarted, granted)
    val connectionStateValue = connectionState.value
    // Every non-connected state, including DisconnectedState, becomes null here, so no new reads
    // start while disconnected.
    val connectedConnectionState = connectionStateValue as? ConnectionState.ConnectedState
    val deviceUUIDReadState = produceDeviceUUIDState(connectedConnectionState, chargerSetupService)
    val deviceSerialNumberReadState = produceDeviceSerialNumberState(connectedConnectionState, chargerSetupService)
    val networkOptionState = produceNetworkOptionState(connectedConnectionState, chargerSetupService)
    return toDeviceSearchState(
        connectionStateValue,
        deviceUUIDReadState.value,
        deviceSerialNumberReadState.value,
        networkOptionState.value
    )
}

/**
 * Maps the raw connection state and read results to a search state, with read failures taking
 * priority. For example, suppose the connection is Connected, the UUID and network reads succeeded
 * and the serial is still null. The result is Searching until the serial arrives, and then it
 * becomes Connected.
 */
private fun toDeviceSearchState(
    deviceConnectionState: ConnectionState?,
    deviceUUIDReadState: Result<String>?,
    deviceSerialNumberReadState: Result<String>?,
    networkOptionState: Result<NetworkType>?
): DeviceConnectionState {
    // The three values are assigned inside try, so a stored failure in any one of them ends the
    // function before the when below runs.
    val networkOption: NetworkType?
    val deviceUUID: String?
    val deviceSerialNumber: String?

    try {
        deviceUUID = deviceUUIDReadState?.getOrThrow()
        deviceSerialNumber = deviceSerialNumberReadState?.getOrThrow()
        networkOption = networkOptionState?.getOrThrow()
    } catch (e: Exception) {
        // getOrThrow rethrows the exception captured by runCatching. Any failed read therefore
        // yields Failed, even when the connection state itself is null or Searching.
        return DeviceConnectionState.Failed
    }

    return when (deviceConnectionState) {
        null -> DeviceConnectionState.Idle
        is ConnectionState.FailedState -> DeviceConnectionState.Failed
        is ConnectionState.SearchingState -> DeviceConnectionState.Searching
        is ConnectionState.DisconnectedState,
        is ConnectionState.ConnectedState -> {
            // A DisconnectedState still produces Connected when all three earlier reads are
            // cached, with isDisconnected set to true. If any value is missing, the state falls
            // back to Searching.
            if (networkOption != null && deviceUUID != null && deviceSerialNumber != null) {
                DeviceConnectionState.Connected(
                    networkOption = networkOption,
                    deviceUUID = deviceUUID,
                    deviceSerial = deviceSerialNumber,
                    isDisconnected = deviceConnectionState is ConnectionState.DisconnectedState
                )
            } else {
                DeviceConnectionState.Searching
            }
        }
    }
}

/**
 * Holds the latest ConnectionState emitted by chargerSetupService.connect(). The state is null
 * until the first connect attempt emits.
 */
@Composable
private fun produceDeviceBLEConnectionState(
    source: Flow<OnboardingAction>,
    chargerSetupService: ChargerSetupService,
    animationCompleted: Boolean,
    granted: PermissionState.Granted?
): State<ConnectionState?> {
    val connectionState = remember { mutableStateOf<ConnectionState?>(null) }
    // each emission (re)starts the connection attempt
    val deviceIdentifier = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    // The collector handles triggers one after another. A trigger buffered while a connect flow is
    // still running only runs connect() again after that flow finishes. Further tryEmit calls fail
    // while the single buffer slot is full.
    LaunchedEffect(Unit) {
        deviceIdentifier.collect {
            chargerSetupService.connect().collect {
                connectionState.value = it
            }
        }
    }
    // Re-runs whenever either key changes, and emits a trigger only once the flag is true and a
    // Granted permission state exists.
    LaunchedEffect(animationCompleted, granted) {
        if (animationCompleted && granted != null) {
            deviceIdentifier.tryEmit(Unit)
        }
    }
    // A DeviceConnectivityStateUpdated action requests another connect attempt through the same
    // trigger flow.
    LaunchedEffect(source) {
        source.collect {
            if (it is DeviceConnectivityStateUpdated) {
                deviceIdentifier.tryEmit(Unit)
            }
        }
    }

    return connectionState
}

/**
 * Tracks the Wi-Fi join status on the charger and builds the Wi-Fi form view state around it. The
 * status starts as DisconnectedStatus.
 */
@Composable
private fun produceWiFiConnectionViewState(
    source: Flow<OnboardingAction>,
    chargerSetupService: ChargerSetupService,
    wifiDetailsFactory: WiFiDetailsViewModel.Factory
): WiFiDetailsViewState {
    val connectivityState = remember {
        mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus)
    }
    // source is collected sequentially, so while connectToNetwork is streaming statuses, later
    // actions wait for this collector.
    LaunchedEffect(source, chargerSetupService) {
        source.collect { wiFiDetailsAction ->
            when (wiFiDetailsAction) {
                is NetworkConnected -> {
                    connectivityState.value = ConnectionStatus.ConnectingStatus
                    // A NetworkConnected action without credentials still moves the status to
                    // ConnectingStatus, and it stays there with no network call.
                    if (wiFiDetailsAction.value != null) {
                        chargerSetupService.connectToNetwork(
                            wiFiDetailsAction.value.ssid,
                            wiFiDetailsAction.value.password
                        ).collect {
                            connectivityState.value = it
                        }
                    }
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    // The view model is rebuilt on every status change, because the status is a constructor
    // argument rather than an input action.
    val wifiDetailsViewModel =
        remember(connectivityState.value, wifiDetailsFactory) {
            wifiDetailsFactory.create(
                wifiConnectivityState = connectivityState.value,
                analyticsDeviceType = "charge"
            )
        }

    return wifiDetailsViewModel.viewState(source.mapToWiFiDetailsFormAction())
}

/**
 * Gates the DeviceConnected animation screen. It becomes true on
 * DeviceConnectionAnimationCompleted and false again on ResetDeviceConnectedState, using two
 * separate collectors of source.
 */
@Composable
private fun produceConnectionAnimationCompleted(source: Flow<OnboardingAction>): State<Boolean> {
    val completed = remember { mutableStateOf(false) }
    // This collector only ever clears the flag.
    LaunchedEffect(source) {
        source.collect {
            if (it == ResetDeviceConnectedState) {
                completed.value = false
            }
        }
    }
    // This collector only ever sets the flag.
    LaunchedEffect(source) {
        source.filterIsInstance<DeviceConnectionAnimationCompleted>().collect {
            completed.value = true
        }
    }
    return completed
}

/**
 * Provisions the charger with OCPP credentials and reduces the outcome to a ProvisioningViewState.
 * The first attempt starts as soon as credentials are non-null, and each ProvisionDevice action
 * starts another attempt.
 */
@Composable
private fun produceProvisioningState(
    source: Flow<OnboardingAction>,
    accountNumber: String,
    deviceConnected: ProvisioningState.DeviceConnectedState?,
    appConfigFetcher: AppConfigFetcher,
    credentials: ChargerCredentials?,
    chargerSetupService: ChargerSetupService,
    featureFlagManager: FeatureFlagManager
): ProvisioningViewState {
    val attempts = remember { mutableStateOf(0) }
    // loginState is keyed on deviceConnected, so it starts fresh at null for each new connected
    // device.
    val loginState = remember(deviceConnected) { mutableStateOf<Any?>(null) }
    LaunchedEffect(source) {
        source.filter { it is ProvisionDevice }.collect {
            attempts.value++
        }
    }

    // Keying on attempts makes a retry re-run the effect even with unchanged credentials. Before
    // provisioning starts, loginState is cleared, so the UI shows InProgress during the attempt.
    LaunchedEffect(credentials, attempts.value) {
        val creds = credentials ?: return@LaunchedEffect
        loginState.value = null
        try {
            val result = chargerSetupService.provisionDevice(creds.centralSystemUrl, creds.chargeStationId, creds.authorizationKey)
            // The returned action is only invoked when the OCPP check flag is enabled. An
            // exception thrown from it is treated like a provisioning failure.
            if (featureFlagManager.isEnabled(ChargerOcppCheckEnabledFlag)) {
                result.action()
            }
            loginState.value = LoginSuccess
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any non-cancellation exception, from provisionDevice or from action(), marks the
            // attempt as LoginFailed.
            loginState.value = LoginFailed
        }
    }

    return resolveProvisioningState(deviceConnected, loginState.value, accountNumber, appConfigFetcher)
}

/**
 * Checks in order: no connected device, a failed login, a successful login. Anything else,
 * including a null loginState, stays InProgress.
 */
private fun resolveProvisioningState(
    deviceConnected: ProvisioningState.DeviceConnectedState?,
    loginState: Any?,
    accountNumber: String,
    appConfigFetcher: AppConfigFetcher
): ProvisioningViewState =
    when {
        deviceConnected == null -> ProvisioningViewState.InProgress(null)
        // The failure email data uses the device serial as deviceID.
        loginState == LoginFailed -> ProvisioningViewState.Failed(
            emailData = SmartDeviceEmailData(
                accountNumber = accountNumber,
                deviceID = deviceConnected.deviceSerial,
                appConfigFetcher = appConfigFetcher
            )
        )
        loginState == LoginSuccess -> ProvisioningViewState.Success
        else -> ProvisioningViewState.InProgress(null)
    }

/**
 * Fetches OCPP credentials for the connected device's UUID. The result stays InProgress while
 * there is no connected device, and each RetryOCPPCredentials action fetches again.
 */
@Composable
private fun getOCPPCredentials(
    source: Flow<OnboardingAction>,
    connected: ProvisioningState.DeviceConnectedState?,
    gateway: ChargerCredentialsGateway,
    logger: AppLogger
): State<OperationResult<ChargerCredentials>> {
    val attempts = remember { mutableStateOf(0) }
    // Keyed on attempts and connected, so a retry or a device change starts with a fresh
    // InProgress state before the effect stores a new result.
    val operationResult = remember(attempts.value, connected) {
        mutableStateOf<OperationResult<ChargerCredentials>>(OperationResult.InProgress)
    }
    LaunchedEffect(source) {
        source.filter { it is RetryOCPPCredentials }.collect {
            attempts.value++
        }
    }
    LaunchedEffect (connected, attempts.value){
        // The lookup key is the device UUID. Without a DeviceConnectedState the effect does
        // nothing.
        val id = connected?.deviceUuid ?: return@LaunchedEffect
        operationResult.value = executeWithErrorHandling(logger) {
            gateway.getOCPPCredentials(id)
        }
    }
    return operationResult
}

/**
 * Idle and Searching both show the searching screen. Only Connected continues to the later steps.
 */
private fun resolveDeviceSearchState(
    deviceSearchState: DeviceConnectionState,
    connectAnimationCompleted: Boolean,
    deviceNetworkState: ProvisioningState?,
    emailData: SmartDeviceEmailData,
    ocppCredentials: OperationResult<ChargerCredentials>,
    vehicleSelectionViewState: VehicleSelectionState,
    provisioningState: ProvisioningViewState,
    notificationsPromptState: PromptState
): OnboardingViewState =
    when (deviceSearchState) {
        is DeviceConnectionState.Searching,
        DeviceConnectionState.Idle -> OnboardingViewState(OnboardingState.SearchingDevices)
        // Failed here covers both a failed BLE connection and any failed device read from
        // toDeviceSearchState.
        DeviceConnectionState.Failed -> OnboardingViewState(OnboardingState.NoDevicesFound)
        is DeviceConnectionState.Connected -> resolveAnimatedState(
            connectAnimationCompleted,
            deviceNetworkState,
            deviceSearchState.isDisconnected,
            emailData,
            ocppCredentials,
            vehicleSelectionViewState,
            provisioningState,
            notificationsPromptState
        )
    }

/**
 * Shows the DeviceConnected screen until the connection animation finishes. After that, it shows
 * Wi-Fi details while joining, or moves on to the connected-device steps.
 */
private fun resolveAnimatedState(
    animationCompleted: Boolean,
    deviceNetworkState: ProvisioningState?,
    showDisconnectedAlert: Boolean,
    emailData: SmartDeviceEmailData,
    ocppCredentials: OperationResult<ChargerCredentials>,
    vehicleSelectionViewState: VehicleSelectionState,
    provisioningState: ProvisioningViewState,
    notificationsPromptState: PromptState
): OnboardingViewState {
    if (!animationCompleted) {
        return OnboardingViewState(OnboardingState.DeviceConnected)
    }
    // While Wi-Fi joining is in progress, the credential, vehicle and provisioning states are not
    // consulted.
    return when (deviceNetworkState) {
        is ProvisioningState.WifiConnectingState -> OnboardingViewState(
            childViewState = OnboardingState.WiFiDetails(state = deviceNetworkState.state),
            showDisconnection = showDisconnectedAlert
        )
        is ProvisioningState.DeviceConnectedState,
        null -> resolveConnectedState(
            showDisconnectedAlert,
            emailData,
            ocppCredentials,
            vehicleSelectionViewState,
            provisioningState,
            notificationsPromptState
        )
    }
}

/**
 * Picks the first unmet step in this order: credentials, vehicle selection, provisioning,
 * notifications prompt. For example, with credentials Success, selection Complete and provisioning
 * InProgress, the result is the Provisioning screen.
 */
private fun resolveConnectedState(
    showDisconnectedAlert: Boolean,
    emailData: SmartDeviceEmailData,
    ocppCredentials: OperationResult<ChargerCredentials>,
    vehicleSelectionViewState: VehicleSelectionState,
    provisioningState: ProvisioningViewState,
    notificationsPromptState: PromptState
): OnboardingViewState {
    val provisioningSuccess = provisioningState is ProvisioningViewState.Success
    val vehicleSelectionComplete = vehicleSelectionViewState is VehicleSelectionState.Complete

    // A failed credential fetch outranks every later step and shows the error email state built
    // from emailData.
    return when {
        ocppCredentials is OperationResult.Failed -> OnboardingViewState(
            OnboardingState.OCPPCredentials(EmailDataState.ErrorEmailDataState(emailData))
        )
        ocppCredentials is OperationResult.InProgress -> OnboardingViewState(
            OnboardingState.OCPPCredentials(EmailDataState.LoadingEmailDataState)
        )
        vehicleSelectionComplete.not() -> OnboardingViewState(
            childViewState = OnboardingState.VehicleSelection(state = vehicleSelectionViewState)
        )
        provisioningSuccess.not() -> OnboardingViewState(
            childViewState = OnboardingState.Provisioning(provisioningState),
            showDisconnection = showDisconnectedAlert
        )
        // After provisioning succeeds, the Provisioning screen stays visible while the
        // notifications prompt state is still loading.
        notificationsPromptState is PromptState.LoadingPromptState -> OnboardingViewState(
            childViewState = OnboardingState.Provisioning(provisioningState),
            showDisconnection = showDisconnectedAlert
        )
        notificationsPromptState is PromptState.RequestPermissionsState -> OnboardingViewState(
            childViewState = OnboardingState.NotificationsPrompt(notificationsPromptState)
        )
        else -> OnboardingViewState(OnboardingState.Success)
    }
}

/**
 * Builds the vehicle selection view model only once the device UUID, serial and a successful
 * credential result are all available. Until then it reports Loading.
 */
@Composable
private fun produceVehicleSelectionViewState(
    source: Flow<OnboardingAction>,
    factory: VehicleSelectionViewModel.ViewModelFactory,
    accountNumber: String,
    propertyId: String,
    deviceUUID: String?,
    deviceSerial: String?,
    ocppCredentials: OperationResult<ChargerCredentials>
): VehicleSelectionState {
    // Null and empty identifiers are treated alike. The Success check also smart-casts
    // ocppCredentials so its value can be read below.
    if (deviceUUID.isNullOrEmpty() ||
        deviceSerial.isNullOrEmpty() ||
        ocppCredentials !is OperationResult.Success
    ) {
        return VehicleSelectionState.Loading
    }

    // A change to any key, such as a new credentials result after a retry, creates a new view
    // model with a fresh selection state.
    val vehicleSelectionViewModel = remember(
        factory,
        accountNumber,
        propertyId,
        deviceUUID,
        deviceSerial,
        ocppCredentials
    ) {
        factory.createViewModel(
            accountNumber = accountNumber,
            propertyId = propertyId,
            deviceUUID = deviceUUID,
            deviceSerial = deviceSerial,
            ocppCredentials = ocppCredentials.value
        )
    }

    return vehicleSelectionViewModel.viewState(source.mapToVehicleSelectionAction())
}

/**
 * Public entry point: produces the current onboarding view state and reports analytics for it on
 * every composition.
 */
@Composable
fun viewState(
    source: Flow<OnboardingAction>,
    accountNumber: String,
    propertyId: String,
    chargerSetupService: ChargerSetupService,
    wifiDetailsFactory: WiFiDetailsViewModel.Factory,
    vehicleSelectionFactory: VehicleSelectionViewModel.ViewModelFactory,
    locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    notificationPermissionsViewModel: ComposeViewModel<PromptAction, PromptState>,
    chargerCredentialsGateway: ChargerCredentialsGateway,
    appConfigFetcher: AppConfigFetcher,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): OnboardingViewState { 
    val viewState = produceViewState(
        source,
        accountNumber,
        propertyId,
        chargerSetupService,
        wifiDetailsFactory,
        vehicleSelectionFactory,
        locationPermissionsViewModel,
        bluetoothPermissionsViewModel,
        notificationPermissionsViewModel,
        chargerCredentialsGateway,
        appConfigFetcher,
        featureFlagManager,
        logger
    )
    // Analytics run after the state is resolved, so the tracked screen always matches the returned
    // state.
    trackAnalyticsEvents(viewState, analyticsProvider)
    return viewState
}

/**
 * Calls each step producer in a fixed order. Later steps take earlier outputs as inputs, for
 * example: search state, then network state, then connectedState, then credentials, then vehicle
 * selection, then provisioning.
 */
@Composable
private fun produceViewState(
    source: Flow<OnboardingAction>,
    accountNumber: String,
    propertyId: String,
    chargerSetupService: ChargerSetupService,
    wifiDetailsFactory: WiFiDetailsViewModel.Factory,
    vehicleSelectionFactory: VehicleSelectionViewModel.ViewModelFactory,
    locationPermissionsViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissionsViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    notificationPermissionsViewModel: ComposeViewModel<PromptAction, PromptState>,
    chargerCredentialsGateway: ChargerCredentialsGateway,
    appConfigFetcher: AppConfigFetcher,
    featureFlagManager: FeatureFlagManager,
    logger: AppLogger
): OnboardingViewState {
    // The permissions flow is started only by the ShowBluetoothPermissionRequestInfo action and is
    // never reset here.
    val permissionsFlowStarted = producePermissionsFlowStartedState(source).value
    val permissionState = producePermissionsState(
        locationPermissionsViewModel.viewState(source.mapToLocationPermissionsAction()),
        bluetoothPermissionsViewModel.viewState(source.mapToBluetoothPermissionsAction()),
    )
    // Only a Granted permission state is passed on. Any other permission state holds back the
    // connect trigger.
    val deviceSearchState = produceDeviceSearchStepState(source, chargerSetupService, permissionsFlowStarted,  permissionState.value as? PermissionState.Granted)

    val connectAnimationCompleted = produceConnectionAnimationCompleted(source).value
    val deviceNetworkState = produceDeviceNetworkStepState(
        source,
        deviceSearchState as? DeviceConnectionState.Connected,
        chargerSetupService,
        wifiDetailsFactory
    )

    // Only a charger that reached DeviceConnectedState supplies identifiers to the credential,
    // vehicle and provisioning steps. During Wi-Fi joining they stay null.
    val connectedState = deviceNetworkState as? ProvisioningState.DeviceConnectedState
    val deviceId = connectedState?.deviceUuid ?: ""
    val emailData = SmartDeviceEmailData(
        accountNumber = accountNumber,
        deviceID = deviceId,
        appConfigFetcher = appConfigFetcher
    )

    val deviceUUID = connectedState?.deviceUuid

    val serialNumber = connectedState?.deviceSerial

    // Credentials are fetched as soon as connectedState exists, independent of what screen is
    // shown.
    val credentials = getOCPPCredentials(source, connectedState, chargerCredentialsGateway, logger).value

    val vehicleSelectionViewState = produceVehicleSelectionViewState(
        source,
        vehicleSelectionFactory,
        accountNumber,
        propertyId,
        deviceUUID,
        serialNumber,
        credentials
    )

    // Provisioning uses the credentials carried by the Complete vehicle selection state, not the
    // fetch result directly. Provisioning therefore waits until vehicle selection completes.
    val ocppCredentials = (vehicleSelectionViewState as? VehicleSelectionState.Complete)?.credentials

    // The provisioning effect starts on its own once ocppCredentials becomes non-null, even before
    // any ProvisionDevice action arrives.
    val provisioningState = produceProvisioningState(
        source,
        accountNumber,
        connectedState,
        appConfigFetcher,
        ocppCredentials,
        chargerSetupService,
        featureFlagManager
    )

    // The notifications prompt view model is composed on every pass, although its state is only
    // used after provisioning succeeds.
    val notificationsPromptViewState = notificationPermissionsViewModel.viewState(source.mapToNotificationPermissionsAction())

    // Every producer above has already run, so background work such as connecting continues even
    // while an earlier screen, like pairing instructions, is shown.
    return resolvePermissionsState(
        permissionsFlowStarted,
        permissionState.value,
        deviceSearchState,
        connectAnimationCompleted,
        emailData,
        deviceNetworkState,
        credentials,
        vehicleSelectionViewState,
        provisioningState,
        notificationsPromptViewState
    )
}

/**
 * Couples the Wi-Fi form state, which is always composed, with the charger's reported network
 * option.
 */
@Composable
private fun produceDeviceNetworkStepState(
    source: Flow<OnboardingAction>,
    connected: DeviceConnectionState.Connected?,
    chargerSetupService: ChargerSetupService,
    wifiDetailsFactory: WiFiDetailsViewModel.Factory
): ProvisioningState? {
    val wiFiDetailsViewState = produceWiFiConnectionViewState(source, chargerSetupService, wifiDetailsFactory)

    return toDeviceNetworkState(connected, wiFiDetailsViewState)
}

/**
 * Returns null until the device is Connected. Cellular and Ethernet chargers count as connected
 * immediately. A Wi-Fi charger counts as connected only once its Wi-Fi status is ConnectedStatus,
 * and until then it yields WifiConnectingState.
 */
private fun toDeviceNetworkState(
    connected: DeviceConnectionState.Connected?,
    wiFiDetailsViewState: WiFiDetailsViewState
): ProvisioningState? =
    if (connected == null) null else when (connected.networkOption) {
        // For example, a WIFI charger whose status is ConnectingStatus stays in
        // WifiConnectingState with the current form state.
        NetworkType.WIFI -> {
            when ((wiFiDetailsViewState.connectivityState)) {
                is ConnectionStatus.ConnectedStatus -> {
                    ProvisioningState.DeviceConnectedState(
                        deviceUuid = connected.deviceUUID,
                        deviceSerial = connected.deviceSerial
                    )
                }
                else -> ProvisioningState.WifiConnectingState(
                    state = wiFiDetailsViewState,
                    deviceUuid =  connected.deviceUUID
                )
            }
        }
        // These network types skip the Wi-Fi form entirely.
        NetworkType.CELLULAR, NetworkType.ETHERNET -> {
            ProvisioningState.DeviceConnectedState(
                deviceUuid = connected.deviceUUID,
                deviceSerial = connected.deviceSerial,
            )
        }
    }

/**
 * Pairing instructions come first. Then an ungranted location or Bluetooth permission is shown.
 * Only a Granted state continues to the device search resolution.
 */
private fun resolvePermissionsState(
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceSearchState: DeviceConnectionState,
    connectAnimationCompleted: Boolean,
    emailData: SmartDeviceEmailData,
    deviceNetworkState: ProvisioningState?,
    ocppCredentials: OperationResult<ChargerCredentials>,
    vehicleSelectionViewState: VehicleSelectionState,
    provisioningState: ProvisioningViewState,
    notificationsPromptState: PromptState
): OnboardingViewState {
    return when {
        // Until the permissions flow starts, the instructions screen is shown whatever the current
        // permission state is.
        permissionsFlowStarted.not() -> OnboardingViewState(OnboardingState.BluetoothPairingInstructions)
        else -> when (permissionsState) {
            is LocationPermissionState.LocationPermission -> OnboardingViewState(
                childViewState = OnboardingState.LocationPermissions(permissionsState.status)
            )
            is BluetoothPermissionState.BluetoothPermission -> OnboardingViewState(
                childViewState = OnboardingState.BluetoothPermissions(permissionsState.status)
            )
            is PermissionState.Granted -> resolveDeviceSearchState(
                deviceSearchState,
                connectAnimationCompleted,
                deviceNetworkState,
                emailData,
                ocppCredentials,
                vehicleSelectionViewState,
                provisioningState,
                notificationsPromptState
            )
        }
    }
}

/**
 * remember(this) returns the same mapped Flow instance across recompositions while the source is
 * unchanged. Only VehicleSelectionAction payloads pass through.
 */
@Composable
private fun Flow<OnboardingAction>.mapToVehicleSelectionAction(): Flow<OnboardingEvent> = remember(this) {
    mapNotNull {
        when (it) {
            is OnboardingAction.VehicleSelectionAction -> it.action
            else -> null
        }
    }
}

/**
 * Rewraps the onboarding action's status as the location permissions input type and drops every
 * other action. The Bluetooth and notification mappers below follow the same pattern.
 */
@Composable
private fun Flow<OnboardingAction>.mapToLocationPermissionsAction(): Flow<LocationPermissionsUpdated> = remember(this) {
    map {
        when (it) {
            is OnboardingAction.LocationPermissionsUpdated -> LocationPermissionsUpdated(it.status)
            else -> null
        }
    }.filterNotNull()
}

@Composable
private fun Flow<OnboardingAction>.mapToBluetoothPermissionsAction(): Flow<BluetoothPermissionsUpdated> = remember(this) {
    map {
        when (it) {
            is OnboardingAction.BluetoothPermissionsUpdated -> BluetoothPermissionsUpdated(it.status)
            else -> null
        }
    }.filterNotNull()
}

@Composable
private fun Flow<OnboardingAction>.mapToNotificationPermissionsAction(): Flow<PromptAction> = remember(this) {
    map {
        when (it) {
            is OnboardingAction.NotificationsPrompt -> it.action
            else -> null
        }
    }.filterNotNull()
}

@Composable
private fun Flow<OnboardingAction>.mapToWiFiDetailsFormAction(): Flow<WiFiDetailsAction> = remember(this) {
    mapNotNull { action ->
        when (action) {
            is OnboardingAction.WiFiFormAction -> action.action
            else -> null
        }
    }
}

/**
 * Reports the current screen and its properties, with oe_device always set to "charge" and
 * child_view_state set only for some screens.
 */
@Composable
private fun trackAnalyticsEvents(
    viewState: OnboardingViewState,
    analyticsProvider: AnalyticsProvider
) {
    val lifecycle = currentPlatformLifecycle()
    val platform = "charge"

    val screen = analyticsScreenFor(viewState.childViewState)
    // The map is rebuilt on each composition, but map equality is by content. The effect below
    // therefore restarts only when the screen or a property value actually changes.
    val properties = buildMap {
        put("oe_device", platform)
        analyticsChildState(viewState.childViewState)?.let { put("child_view_state", it) }
    }

    // Keying on lifecycle, screen and properties restarts tracking when any of them changes.
    // trackScreen is called from inside lifecycle.repeat.
    LaunchedEffect(lifecycle, screen, properties) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(screen, properties)
        }
    }
}

/**
 * Maps each OnboardingState subtype to exactly one analytics screen. The when has no else branch,
 * so a new subtype must be added here.
 */
private fun analyticsScreenFor(childViewState: OnboardingState): AnalyticsScreen = when (childViewState) {
    is OnboardingState.BluetoothPairingInstructions -> Screen.ChargerOnboardingPairingInstructions
    is OnboardingState.BluetoothPermissions -> Screen.ChargerOnboardingBluetoothPermissions
    is OnboardingState.DeviceConnected -> Screen.ChargerOnboardingDeviceConnected
    is OnboardingState.LocationPermissions -> Screen.ChargerOnboardingLocationPermissions
    is OnboardingState.NoDevicesFound -> Screen.ChargerOnboardingNoDevicesFound
    is OnboardingState.NotificationsPrompt -> Screen.ChargerOnboardingNotificationsPrompt
    is OnboardingState.Provisioning -> Screen.ChargerOnboardingProvisioning
    is OnboardingState.SearchingDevices -> Screen.ChargerOnboardingSearchingDevices
    is OnboardingState.Success -> Screen.ChargerOnboardingSuccess
    is OnboardingState.VehicleSelection -> Screen.ChargerOnboardingVehicleSelection
    is OnboardingState.WiFiDetails -> Screen.ChargerOnboardingWiFiDetails
    is OnboardingState.OCPPCredentials -> Screen.ChargerOnboardingOCPPCredentials
}

/**
 * Only the Provisioning and VehicleSelection screens report a sub-state. For Provisioning, a
 * Failed state reports "failed", and both Success and InProgress report "in_progress".
 */
private fun analyticsChildState(childViewState: OnboardingState): String? = when (childViewState) {
    is OnboardingState.Provisioning -> when (childViewState.state) {
        is ProvisioningViewState.Failed -> "failed"
        else -> "in_progress"
    }
    is OnboardingState.VehicleSelection -> when (childViewState.state) {
        is VehicleSelectionState.Error -> "failed"
        is VehicleSelectionState.Loaded -> "loaded"
        else -> "loading"
    }
    else -> null
}
