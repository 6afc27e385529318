/*
 * Turns a stream of onboarding UI events into one OnboardingViewState for a device setup flow,
 * using Compose state throughout. The entry point splits the event flow into typed sub-flows for
 * the location, Bluetooth and Wi-Fi view models. It also turns the same flow into remembered
 * states for permission progress, the BLE connection, the connect animation and retry taps. A
 * chain of plain mapping functions then picks the child screen: terms, permissions, device search,
 * connect animation, Wi-Fi details, provisioning and success. The chosen screen is also mapped to
 * an analytics screen and passed to the lifecycle's repeatOnResume for tracking.
 */
package onboarding

import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.ble.ConnectionStatus
import app.ble.DeviceId
import app.billing.BillingCallbacks
import obrovel.ConsumerDeviceProvisioner
import app.certificates.Certificate
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import faq.SmartDeviceEmailData
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.mvi.currentPlatformLifecycle
import app.mvi.repeatOnResume
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import app.property.usage.PropertyDataSource
import app.logging.AppLogger
import app.support.EmailMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter

/**
 * Narrows the event flow to the events that are also WiFiDetailsActions and drops all others. The
 * wrapper is remembered per upstream flow, so the collecting view model gets the same Flow
 * instance on every recomposition rather than a new one each time.
 */
@Composable
private fun Flow<OnboardingEvent>.mapToWiFiDetailsFormAction(): Flow<WiFiDetailsAction> {
    return remember(this) {
        val upstream = this
        object : Flow<WiFiDetailsAction> {
            override suspend fun collect(collector: FlowCollector<WiFiDetailsAction>) {
                upstream.collect {
                    if (it is WiFiDetailsAction) collector.emit(it)
                }
            }
        }
    }
}

/**
 * Narrows the event flow to LocationPermissionsUpdated events in two stages: the first flow drops
 * every other event type, and the second casts what remains. The cast cannot fail, because only
 * instances of that type reach it. As with the Wi-Fi mapping, the result is remembered per
 * upstream flow.
 */
@Composable
private fun Flow<OnboardingEvent>.mapToLocationPermissionsAction(): Flow<LocationPermissionsUpdated> {
    return remember(this) {
        val upstream = this
        val permissionEvents = object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                upstream.collect {
                    if (it is LocationPermissionsUpdated) collector.emit(it)
                }
            }
        }
        object : Flow<LocationPermissionsUpdated> {
            override suspend fun collect(collector: FlowCollector<LocationPermissionsUpdated>) {
                permissionEvents.collect {
                    collector.emit(it as LocationPermissionsUpdated)
                }
            }
        }
    }
}

/**
 * Uses the same two-stage filter and cast as the location mapping, here for
 * BluetoothPermissionsUpdated events.
 */
@Composable
private fun Flow<OnboardingEvent>.mapToBluetoothPermissionsAction(): Flow<BluetoothPermissionsUpdated> {
    return remember(this) {
        val upstream = this
        val permissionEvents = object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                upstream.collect {
                    if (it is BluetoothPermissionsUpdated) collector.emit(it)
                }
            }
        }
        object : Flow<BluetoothPermissionsUpdated> {
            override suspend fun collect(collector: FlowCollector<BluetoothPermissionsUpdated>) {
                permissionEvents.collect {
                    collector.emit(it as BluetoothPermissionsUpdated)
                }
            }
        }
    }
}

/**
 * Starts as false and turns true on the first event of any type. Nothing sets it back, so once any
 * event arrives the permission flow counts as started for the life of this state. A new flow
 * instance restarts the collection but keeps the current value.
 */
@Composable
private fun Flow<OnboardingEvent>.producePermissionsFlowStartedState(): State<Boolean> {
    return produceState(initialValue = false, this) {
        this@producePermissionsFlowStartedState
            .map { true }
            .collect { value = it }
    }
}

/**
 * Tracks whether the connect animation counts as done: an OnBLEConnectedEvent sets it true and a
 * TryAgainButtonPressed resets it to false. Two separate effects collect the same upstream flow,
 * one per event type, so that flow is collected twice.
 */
@Composable
private fun Flow<OnboardingEvent>.produceConnectionAnimationCompleted(): State<Boolean> {
    // Remembered without a key, so the value survives a change of the upstream flow; only the
    // collecting effects restart.
    val completed = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        this@produceConnectionAnimationCompleted.collect {
            if (it is OnBLEConnectedEvent) completed.value = true
        }
    }
    LaunchedEffect(this) {
        filter { it is TryAgainButtonPressed }.collect {
            completed.value = false
        }
    }
    return completed
}

/**
 * Runs BLE connection attempts through the provisioner and exposes the latest ConnectionState,
 * starting at Idle. Every attempt goes through a single trigger flow. The trigger fires once the
 * permission flow has started with a Granted permission state, and again on each
 * TryAgainButtonPressed.
 */
@Composable
private fun Flow<OnboardingEvent>.produceDeviceBLEConnectionState(
    consumerDeviceProvisioner: ConsumerDeviceProvisioner,
    isPermissionFlowStarted: Boolean,
    permissionState: PermissionState.Granted?
): State<ConnectionState> {
    val connectionState = remember {
        mutableStateOf<ConnectionState>(ConnectionState.Idle)
    }

    val connectionTrigger = remember {
        // The one buffer slot lets tryEmit succeed without suspending while the collector is busy
        // with an attempt, so one extra trigger queues behind it. Further triggers during the same
        // attempt are dropped. Because there is no replay, a trigger emitted while nothing
        // collects is lost.
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }

    // Attempts run one after another: the next trigger is taken only once the connect() flow for
    // the current attempt completes. Every state that flow emits is written to connectionState.
    LaunchedEffect(Unit) {
        connectionTrigger.collect {
            consumerDeviceProvisioner.connect().collect { state ->
                connectionState.value = state
            }
        }
    }

    // Starts a connection attempt once all permissions have been granted
    LaunchedEffect(isPermissionFlowStarted, permissionState) {
        // The effect restarts whenever either key changes, so each new non-null Granted value
        // sends one more trigger while the flow is started.
        if (isPermissionFlowStarted && permissionState != null) {
            connectionTrigger.tryEmit(Unit)
        }
    }

    // Retries skip the permission check and trigger a new attempt directly.
    LaunchedEffect(this) {
        this@produceDeviceBLEConnectionState.collect {
            if (it is TryAgainButtonPressed) connectionTrigger.tryEmit(Unit)
        }
    }
    return connectionState
}

/**
 * Watches the provisioner's connection status after each BLE connection and returns the Wi-Fi
 * details view state built from it. The status starts as DisconnectedStatus until the first
 * monitor reports.
 */
@Composable
private fun Flow<OnboardingEvent>.produceWiFiConnectionViewState(
    consumerDeviceProvisioner: ConsumerDeviceProvisioner,
    wiFiDetailsViewModelFactory: WiFiDetailsViewModel.Factory
): WiFiDetailsViewState {
    val connectionState = remember {
        mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus)
    }

    // Each OnBLEConnectedEvent cancels the previous monitor and starts a fresh one in the effect's
    // scope. At most one monitor writes the status at a time, and all monitors stop when the
    // effect leaves composition or its keys change.
    LaunchedEffect(this, consumerDeviceProvisioner) {
        val scope = this
        var monitorJob: Job? = null
        this@produceWiFiConnectionViewState
            .filter { it is OnBLEConnectedEvent }
            .collect {
                monitorJob?.cancel()
                monitorJob = scope.launch {
                    consumerDeviceProvisioner
                        .monitorConnectionStatus()
                        .collect { status ->
                            connectionState.value = status
                        }
                }
            }
    }

    // The factory builds a new view model each time the status changes and receives the current
    // status. Between changes, the same instance is reused.
    val wiFiDetailsViewModel = remember(wiFiDetailsViewModelFactory, connectionState.value) {
        wiFiDetailsViewModelFactory.create(connectionState.value, "home_mini")
    }

    // Wi-Fi form actions from the event flow go to whichever view model is current.
    return wiFiDetailsViewModel.viewState(
        this.mapToWiFiDetailsFormAction()
    )
}

/**
 * Chooses the screen once the device is past BLE search. Until the connect animation is marked
 * complete, it stays on DeviceConnected. After that, a Wi-Fi status of ConnectedStatus moves on to
 * provisioning, and any other status shows the Wi-Fi details form. For example, with the animation
 * done, status DisconnectedStatus and isDisconnectedEvent true, the result is WiFiDetails with the
 * disconnected alert shown.
 */
private fun selectViewStateForWifi(
    isConnectAnimationCompleted: Boolean,
    isDisconnectedEvent: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState
): OnboardingViewState {
    return if (!isConnectAnimationCompleted) {
        OnboardingViewState(
            childViewState = OnboardingState.DeviceConnected
        )
    } else {
        when (wiFiDetailsViewState.connectivityState) {
            is ConnectionStatus.ConnectedStatus -> {
                mapProvisioningState(
                    provisioningViewState,
                    isDisconnectedEvent
                )
            }
            else -> {
                OnboardingViewState(
                    childViewState = OnboardingState.WiFiDetails(wiFiDetailsViewState),
                    showDisconnectedAlert = isDisconnectedEvent
                )
            }
        }
    }
}

/**
 * Maps provisioning progress to a screen. InProgress and Failed both show the Provisioning screen
 * and carry the disconnected-alert flag; Success shows the Success screen without passing that
 * flag. The when has no else branch, so these three cases cover every ProvisioningViewState.
 */
private fun mapProvisioningState(
    provisioningViewState: ProvisioningViewState,
    isDisconnectedEvent: Boolean
): OnboardingViewState {
    return when (provisioningViewState) {
        is ProvisioningViewState.InProgress,
        is ProvisioningViewState.Failed -> {
            OnboardingViewState(
                childViewState = OnboardingState.Provisioning(provisioningViewState),
                showDisconnectedAlert = if (provisioningViewState == ProvisioningViewState.Success) {
                    false
                } else {
                    isDisconnectedEvent
                }
            )
        }
        is ProvisioningViewState.Success -> {
            OnboardingViewState(
                childViewState = OnboardingState.Success
            )
        }
    }
}

/**
 * Maps the BLE connection state to a screen. Idle and Connecting show the device search, and
 * Failed shows NoDevicesFound with the support email data. Every other state goes on to the Wi-Fi
 * choice, with the alert flag true only when the state is Disconnected.
 */
private fun mapDeviceConnectionState(
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState,
    emailData: SmartDeviceEmailData
): OnboardingViewState {
    return when (deviceConnectionState) {
        is ConnectionState.Connecting,
        ConnectionState.Idle -> {
            OnboardingViewState(
                childViewState = OnboardingState.SearchingDevices
            )
        }
        is ConnectionState.Failed -> {
            OnboardingViewState(
                childViewState = OnboardingState.NoDevicesFound(emailData)
            )
        }
        else -> selectViewStateForWifi(
            connectAnimationCompleted,
            deviceConnectionState is ConnectionState.Disconnected,
            wiFiDetailsViewState,
            provisioningViewState
        )
    }
}

/**
 * Top of the screen chain. Before any event has arrived, it shows the terms screen for the given
 * setup mode. Once the flow has started, a location or Bluetooth permission state shows its own
 * screen with that permission's status. Only Granted lets the device connection state decide. The
 * when has no else, so these three cases cover every PermissionState value.
 */
private fun mapPermissionsToViewState(
    setupMode: SetupMode,
    isPermissionFlowStarted: Boolean,
    permissionState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wiFiDetailsViewState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState,
    emailData: SmartDeviceEmailData
): OnboardingViewState {
    return if (isPermissionFlowStarted) {
        when (permissionState) {
            is LocationPermissionState.LocationPermission -> {
                OnboardingViewState(
                    childViewState = OnboardingState.LocationPermissions(permissionState.status)
                )
            }
            is BluetoothPermissionState.BluetoothPermission -> {
                OnboardingViewState(
                    childViewState = OnboardingState.BluetoothPermissions(permissionState.status)
                )
            }
            is PermissionState.Granted -> {
                mapDeviceConnectionState(
                    deviceConnectionState,
                    connectAnimationCompleted,
                    wiFiDetailsViewState,
                    provisioningViewState,
                    emailData
                )
            }
        }
    } else {
        OnboardingViewState(
            childViewState = OnboardingState.TermsAndConditions(
                setupMode = setupMode
            )
        )
    }
}

/**
 * Counts TryAgainButtonPressed events, starting at 0. The count is passed into the provisioning
 * state, so each tap changes that input, for example from 0 to 1 on the first tap.
 */
@Composable
private fun Flow<OnboardingEvent>.retryTrigger(): State<Int> {
    val tryAgainButtonTaps = remember { mutableStateOf(0) }
    LaunchedEffect(this) {
        this@retryTrigger
            .filter { it is TryAgainButtonPressed }
            .collect {
                tryAgainButtonTaps.value += 1
            }
    }
    return tryAgainButtonTaps
}

/**
 * Builds every piece of state from the same event flow and combines them into one view state.
 * Later calls read earlier results. The permission states feed the BLE connection, and the BLE
 * connection feeds the email data and the provisioning device id. The Wi-Fi status then gates
 * whether provisioning gets that id.
 */
@Composable
private fun Flow<OnboardingEvent>.produceViewState(
    setupMode: SetupMode,
    serialNumber: String,
    ssid: String,
    password: DeviceId,
    certificates: List<Certificate>,
    consumerDeviceProvisioner: ConsumerDeviceProvisioner,
    locationViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    wiFiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    billingCallbacks: BillingCallbacks,
    propertyDataSource: PropertyDataSource,
    providerId: Long,
    accountId: Long,
    emailMetadata: EmailMetadata,
    appLogger: AppLogger
): OnboardingViewState {

    val isPermissionFlowStarted = this.producePermissionsFlowStartedState()

    val locationPermissionState = locationViewModel.viewState(
        this.mapToLocationPermissionsAction()
    )

    val bluetoothPermissionState = bluetoothViewModel.viewState(
        this.mapToBluetoothPermissionsAction()
    )

    val permissionsState = producePermissionsState(
        locationPermissionState,
        bluetoothPermissionState
    )

    // The safe cast passes null for any permission state other than Granted, so no
    // permission-driven attempt starts before then.
    val deviceConnectionState = produceDeviceBLEConnectionState(
        consumerDeviceProvisioner,
        isPermissionFlowStarted.value,
        permissionsState.value as? PermissionState.Granted
    )

    val connectAnimationCompleted = produceConnectionAnimationCompleted()

    // Null unless the BLE state is Connected. The same value feeds both the email data and
    // provisioning.
    val connectedDeviceId = (deviceConnectionState.value as? ConnectionState.Connected)?.deviceId

    // Falls back to an empty string when no device is connected, so the email data is never given
    // a null device id.
    val deviceId = connectedDeviceId?.value.orEmpty()

    val emailData = SmartDeviceEmailData(serialNumber, deviceId, emailMetadata)

    val wiFiDetailsViewState = produceWiFiConnectionViewState(
        consumerDeviceProvisioner,
        wiFiDetailsViewModelFactory
    )

    val tryAgainButtonTaps = this.retryTrigger()

    // The connected device is only handed on once its Wi-Fi connection is up
    val provisioningDeviceId = if (wiFiDetailsViewState.connectivityState is ConnectionStatus.ConnectedStatus) {
        connectedDeviceId
    } else {
        null
    }

    val provisioningViewState = produceProvisioningState(
        tryAgainButtonTaps.value,
        ssid,
        provisioningDeviceId,
        password,
        certificates,
        emailData,
        consumerDeviceProvisioner,
        billingCallbacks,
        propertyDataSource,
        providerId,
        accountId,
        appLogger
    )

    // Several keys are State objects, whose values derivedStateOf reads and tracks itself. Plain
    // values such as the retry count, setup mode, email data and Wi-Fi view state rebuild the
    // derived state whenever they change.
    val viewState = remember(
        tryAgainButtonTaps.value,
        setupMode,
        deviceConnectionState,
        isPermissionFlowStarted,
        permissionsState,
        connectAnimationCompleted,
        emailData,
        wiFiDetailsViewState,
        provisioningViewState
    ) {
        // Recomputes only when a State it reads changes, and notifies readers only when the mapped
        // result differs from the previous one.
        derivedStateOf {
            mapPermissionsToViewState(
                setupMode,
                isPermissionFlowStarted.value,
                permissionsState.value,
                deviceConnectionState.value,
                connectAnimationCompleted.value,
                wiFiDetailsViewState,
                provisioningViewState.value,
                emailData
            )
        }
    }

    return viewState.value
}

/**
 * Gives each child screen exactly one analytics screen. The when has no else, so every
 * OnboardingState subtype needs its own entry here.
 */
private fun OnboardingState.toAnalyticsScreen(): AnalyticsScreen = when (this) {
    is OnboardingState.TermsAndConditions -> Screen.DeviceOnboardingTermsAndConditions
    is OnboardingState.LocationPermissions -> Screen.DeviceOnboardingLocationPermission
    is OnboardingState.BluetoothPermissions -> Screen.DeviceOnboardingBluetoothPermission
    is OnboardingState.SearchingDevices -> Screen.DeviceOnboardingDeviceSearch
    is OnboardingState.NoDevicesFound -> Screen.DeviceOnboardingNoDevicesFound
    is OnboardingState.DeviceConnected -> Screen.DeviceOnboardingDeviceConnected
    is OnboardingState.WiFiDetails -> Screen.DeviceOnboardingWiFiDetails
    is OnboardingState.Provisioning -> Screen.DeviceOnboardingProvisionDevice
    is OnboardingState.Success -> Screen.DeviceOnboardingSuccess
}

/**
 * Reports the current screen to analytics. The screen is recomputed only when the child view state
 * changes. The tracking effect restarts whenever the lifecycle object or the screen changes, and
 * hands each trackScreen call to repeatOnResume.
 */
@Composable
private fun trackAnalytics(viewState: OnboardingViewState, analytics: AnalyticsProvider) {

    val currentLifecycleState = currentPlatformLifecycle()

    val screen = remember(viewState.childViewState) {
        derivedStateOf { viewState.childViewState.toAnalyticsScreen() }
    }.value

    LaunchedEffect(currentLifecycleState, screen) {
        currentLifecycleState.repeatOnResume {
            analytics.trackScreen(screen)
        }
    }
}

/**
 * Entry point for the screen. It wraps the raw password string in a DeviceId and produces the view
 * state from the event flow. It then reports that state's screen to analytics and returns the view
 * state unchanged.
 */
@Composable
private fun Flow<OnboardingEvent>.viewState(
    setupMode: SetupMode,
    serialNumber: String,
    ssid: String,
    rawPassword: String,
    certificates: List<Certificate>,
    locationViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    consumerDeviceProvisioner: ConsumerDeviceProvisioner,
    wiFiDetailsViewModelFactory: WiFiDetailsViewModel.Factory,
    billingCallbacks: BillingCallbacks,
    propertyDataSource: PropertyDataSource,
    providerId: Long,
    accountId: Long,
    emailMetadata: EmailMetadata,
    analyticsProvider: AnalyticsProvider,
    appLogger: AppLogger
): OnboardingViewState {

    val viewState = this.produceViewState(
        setupMode,
        serialNumber,
        ssid,
        DeviceId(rawPassword),
        certificates,
        consumerDeviceProvisioner,
        locationViewModel,
        bluetoothViewModel,
        wiFiDetailsViewModelFactory,
        billingCallbacks,
        propertyDataSource,
        providerId,
        accountId,
        emailMetadata,
        appLogger
    )

    trackAnalytics(viewState, analyticsProvider)

    return viewState
}
