/*
 * Builds the heat pump onboarding screen state from one stream of SetupEvent values and reports
 * the chosen screen to analytics. Separate producers turn events into Compose State: terms
 * acceptance, permissions-flow start, permission status, BLE connection, connect animation, nonce
 * details, WiFi status and provisioning. produceViewState joins them in a derivedStateOf that runs
 * a plain decision chain, which picks exactly one child screen. Later stages wait on earlier ones:
 * connection attempts need the permissions flow started and a Granted permission, nonce details
 * are read only while Connected, and provisioning receives them only after WiFi reports
 * ConnectedStatus.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import appconfig.AppConfigFetcher
import app.ble.ConnectionStatus
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsAction as WiFiDetailsFormAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState
import app.location.permissions.LocationPermissionsUpdated
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.defaultPlatformLifecycle
import app.mvi.repeatOnLifecycle
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import faq.SmartDeviceEmailData
import devicemanagement.NonceDetails
import devicemanagement.WifiProvisioner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import heatpump.onboarding.OnboardingState as ChildViewState

/**
 * Entry point for the composable. It produces the current state and also starts screen tracking
 * for it, so every recomposition that changes the child screen is reported.
 */
@Composable
internal fun createViewState(
    paymentMethods: Flow<SetupEvent>,
    smartDeviceId: String,
    deviceIdentifier: String,
    wifiProvisioner: WifiProvisioner,
    wiFiDetailsFactory: WiFiDetailsViewModel.Factory,
    locationComposeViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothComposeViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    repository: ProvisioningRepository,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    json: Json,
    appLogger: AppLogger
): OEHeatpumpOnboardingViewState {
    val viewState = produceViewState(
        paymentMethods = paymentMethods,
        smartDeviceId = smartDeviceId,
        deviceIdentifier = deviceIdentifier,
        wifiProvisioner = wifiProvisioner,
        wiFiDetailsFactory = wiFiDetailsFactory,
        locationComposeViewModel = locationComposeViewModel,
        bluetoothComposeViewModel = bluetoothComposeViewModel,
        repository = repository,
        appConfigFetcher = appConfigFetcher,
        json = json,
        appLogger = appLogger
    )
    // Tracking runs after the state is built because the screen it reports comes from
    // viewState.childViewState.
    trackAnalyticsEvents(viewState, analyticsProvider)
    return viewState
}

/**
 * Every producer collects the same event flow, so one SetupEvent can update several states at
 * once, for example RefreshDevices.
 */
@Composable
private fun produceViewState(
    paymentMethods: Flow<SetupEvent>,
    smartDeviceId: String,
    deviceIdentifier: String,
    wifiProvisioner: WifiProvisioner,
    wiFiDetailsFactory: WiFiDetailsViewModel.Factory,
    locationComposeViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothComposeViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    repository: ProvisioningRepository,
    appConfigFetcher: AppConfigFetcher,
    json: Json,
    appLogger: AppLogger
): OEHeatpumpOnboardingViewState {
    // Both flags begin false and only ever switch to true. Nothing here resets them, so returning
    // to terms or instructions needs a new event flow.
    val termsAccepted = produceTermsAcceptedState(paymentMethods)
    val permissionsFlowStarted = producePermissionsFlowStartedState(paymentMethods)
    // Location and Bluetooth events are each mapped into their own view model's action type, and
    // producePermissionsState merges the two results into one PermissionState.
    val permissionsState = producePermissionsState(
        locationComposeViewModel.viewState(locationPermissionsAction(paymentMethods)),
        bluetoothComposeViewModel.viewState(bluetoothPermissionsAction(paymentMethods))
    )
    // Values are read here rather than passed as State, so this call recomposes whenever the flag
    // or permission changes, and its keyed LaunchedEffect sees the change.
    val deviceConnectionState = produceDeviceConnectionState(
        deviceConnectionFlow = paymentMethods,
        wifiProvisioner = wifiProvisioner,
        permissionsFlowStarted = permissionsFlowStarted.value,
        permissionGranted = permissionsState.value as? PermissionState.Granted
    )
    val connectAnimationCompleted = connectionAnimationCompleted(paymentMethods)
    // A null argument means not Connected; produceDeviceNonceDetails then keeps whatever value it
    // last set.
    val emailData = produceDeviceNonceDetails(
        deviceConnectionState = deviceConnectionState.value as? ConnectionState.Connected,
        wifiProvisioner = wifiProvisioner,
        json = json
    )
    // An empty signature is used while nonce details are missing or failed to decode.
    val emailAddress = emailData.value?.signature ?: ""
    val smartDeviceEmailData = SmartDeviceEmailData(smartDeviceId, emailAddress, appConfigFetcher)
    val wifiConnectionState = produceWiFiConnectionViewState(
        wiFiConfigFlow = paymentMethods,
        wifiProvisioner = wifiProvisioner,
        wiFiDetailsViewModelFactory = wiFiDetailsFactory
    )
    // Nonce details go to provisioning only once WiFi reports ConnectedStatus; before that
    // provisioning receives null.
    val maybeEmailData = if (wifiConnectionState.connectivityState is ConnectionStatus.ConnectedStatus) emailData.value else null
    val provisioningState = produceProvisioningState(
        paymentMethods,
        maybeEmailData,
        smartDeviceId,
        deviceIdentifier,
        smartDeviceEmailData,
        wifiProvisioner,
        repository,
        appLogger
    )

    // Keys are the State holders and objects themselves, so the derivedStateOf is rebuilt only
    // when a producer returns a new holder, while reading .value inside tracks value changes.
    return remember(
        termsAccepted,
        permissionsFlowStarted,
        permissionsState,
        deviceConnectionState,
        connectAnimationCompleted,
        smartDeviceEmailData,
        wifiConnectionState,
        provisioningState
    ) {
        derivedStateOf {
            produceViewStateDerivedState(
                termsAccepted = termsAccepted.value,
                permissionsFlowStarted = permissionsFlowStarted.value,
                permissionsState = permissionsState.value,
                deviceConnectionState = deviceConnectionState.value,
                connectAnimationCompleted = connectAnimationCompleted.value,
                emailData = smartDeviceEmailData,
                wifiConnectionState = wifiConnectionState,
                provisioningViewState = provisioningState.value
            )
        }
    }.value
}

/**
 * Becomes true on the first TermsAndConditionsAccepted event and stays true for as long as this
 * flow is the key.
 */
@Composable
private fun produceTermsAcceptedState(
    paymentMethods: Flow<SetupEvent>
): State<Boolean> = produceState(initialValue = false, paymentMethods) {
    paymentMethods.filterIsInstance<SetupEvent.TermsAndConditionsAccepted>()
        .collect { value = true }
}

/**
 * Same one-way latch, triggered by PairingInstructionsContinuePressed.
 */
@Composable
private fun producePermissionsFlowStartedState(
    paymentMethods: Flow<SetupEvent>
): State<Boolean> = produceState(initialValue = false, paymentMethods) {
    paymentMethods.filterIsInstance<SetupEvent.PairingInstructionsContinuePressed>()
        .collect { value = true }
}

/**
 * Remembered per flow so the view model gets the same Flow instance on every recomposition and
 * does not restart its collection.
 */
@Composable
private fun bluetoothPermissionsAction(
    permissions: Flow<SetupEvent>
) = remember(permissions) {
    permissions.filterIsInstance<SetupEvent.BluetoothPermissionsUpdated>()
        .map { BluetoothPermissionsUpdated(it.status) }
}

@Composable
private fun locationPermissionsAction(
    permissions: Flow<SetupEvent>
) = remember(permissions) {
    permissions.filterIsInstance<SetupEvent.LocationPermissionsUpdated>()
        .map { LocationPermissionsUpdated(it.status) }
}

/**
 * Tracks whether the connected animation has finished since the last refresh or acknowledged
 * connection loss.
 */
@Composable
private fun connectionAnimationCompleted(
    deviceConnectionFlow: Flow<SetupEvent>
): State<Boolean> {
    val connectAnimationCompleted = remember { mutableStateOf(false) }
    // Two collectors run on the same flow: this one clears the flag, the next one sets it.
    // Refreshing after a completed animation therefore shows DeviceConnected again.
    LaunchedEffect(deviceConnectionFlow) {
        deviceConnectionFlow.collect { action ->
            if (action is SetupEvent.RefreshDevices || action is SetupEvent.ConnectionLostAcknowledged) {
                connectAnimationCompleted.value = false
            }
        }
    }
    LaunchedEffect(deviceConnectionFlow) {
        deviceConnectionFlow.filterIsInstance<SetupEvent.ConnectedAnimationComplete>()
            .collect { connectAnimationCompleted.value = true }
    }
    return connectAnimationCompleted
}

/**
 * Holds the BLE connection result, starting at Searching, and starts a new attempt whenever a
 * trigger arrives on connectState.
 */
@Composable
private fun produceDeviceConnectionState(
    deviceConnectionFlow: Flow<SetupEvent>,
    wifiProvisioner: WifiProvisioner,
    permissionsFlowStarted: Boolean,
    permissionGranted: PermissionState.Granted?
): State<ConnectionState> {
    val deviceConnectionState = remember { mutableStateOf<ConnectionState>(ConnectionState.Searching) }
    // Each emission triggers a new connection attempt
    val connectState = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    // Keyed on Unit, so the collector lives for the whole composition. collect handles triggers
    // one at a time, so each new attempt waits until the previous emit call returns.
    LaunchedEffect(Unit) {
        connectState.collect {
            BleConnectionStateCollector(deviceConnectionState, wifiProvisioner).emit(it)
        }
    }
    // Fires once the permissions flow has started and a Granted permission is present, and again
    // whenever either key changes. tryEmit does not suspend, and it returns false without emitting
    // if the single buffer slot is already taken.
    LaunchedEffect(permissionsFlowStarted, permissionGranted) {
        if (permissionsFlowStarted && permissionGranted != null) {
            connectState.tryEmit(Unit)
        }
    }
    // A refresh or an acknowledged connection loss asks for a fresh attempt. emit suspends when
    // the buffer is full instead of dropping the trigger.
    LaunchedEffect(deviceConnectionFlow) {
        deviceConnectionFlow.collect { action ->
            if (action is SetupEvent.RefreshDevices || action is SetupEvent.ConnectionLostAcknowledged) {
                connectState.emit(Unit)
            }
        }
    }

    return deviceConnectionState
}

/**
 * Reads the device serial number as JSON and decodes it into NonceDetails. Any throwable from the
 * read or the decode yields null.
 */
@Composable
private fun produceDeviceNonceDetails(
    deviceConnectionState: ConnectionState.Connected?,
    wifiProvisioner: WifiProvisioner,
    json: Json
): State<NonceDetails?> {
    // Keyed on the Connected instance, so a new Connected value fetches again. When the key
    // becomes null the block does nothing and the last value remains.
    return produceState<NonceDetails?>(initialValue = null, deviceConnectionState) {
        if (deviceConnectionState != null) {
            try {
                value = wifiProvisioner.getSerialNumber()
                    .let { serialNumber ->
                        json.decodeFromString(NonceDetails.serializer(), serialNumber)
                    }
            } catch (e: Throwable) {
                value = null
            }
        }
    }
}

/**
 * Turns ConnectWiFi events into a connection status and feeds that status into a WiFi details view
 * model, whose state this returns.
 */
@Composable
private fun produceWiFiConnectionViewState(
    wiFiConfigFlow: Flow<SetupEvent>,
    wifiProvisioner: WifiProvisioner,
    wiFiDetailsViewModelFactory: WiFiDetailsViewModel.Factory
): WiFiDetailsViewState {
    // Starts disconnected; the collectors launched below write to this same holder.
    val wifiConnectionStatus = remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus) }
    LaunchedEffect(wiFiConfigFlow, wifiProvisioner) {
        val scope = this
        wiFiConfigFlow.filterIsInstance<SetupEvent.ConnectWiFi>()
            .collect {
                // Each ConnectWiFi gets its own child coroutine, so collection keeps taking events
                // while an attempt runs and several attempts may overlap.
                scope.launch {
                    WiFiConnectionCollector(wifiConnectionStatus, scope, wifiProvisioner).emit(it)
                }
            }
    }
    // A new view model is created each time the status changes, so its form state is rebuilt on
    // every status transition.
    val wiFiDetailsViewModel = remember(wiFiDetailsViewModelFactory, wifiConnectionStatus.value) {
        wiFiDetailsViewModelFactory.create(wifiConnectionStatus.value, "cosy")
    }
    return wiFiDetailsViewModel.viewState(wiFiDetailsFormAction(wiFiConfigFlow))
}

/**
 * Passes on only the wrapped form actions and drops every other SetupEvent.
 */
@Composable
private fun wiFiDetailsFormAction(
    wiFiConfigFlow: Flow<SetupEvent>
): Flow<WiFiDetailsFormAction> = remember(wiFiConfigFlow) {
    wiFiConfigFlow.mapNotNull { (it as? SetupEvent.WiFiFormAction)?.action }
}

/**
 * Picks the screen in a fixed order. Example: terms accepted, flow started and Bluetooth still
 * missing gives BluetoothPermissions with that status, whatever the connection or WiFi states say.
 */
private fun produceViewStateDerivedState(
    termsAccepted: Boolean,
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    emailData: SmartDeviceEmailData,
    wifiConnectionState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState
): OEHeatpumpOnboardingViewState {
    return when {
        !termsAccepted -> OEHeatpumpOnboardingViewState(childViewState = ChildViewState.TermsAndConditions)
        termsAccepted && !permissionsFlowStarted -> OEHeatpumpOnboardingViewState(
            childViewState = ChildViewState.BluetoothPairingInstructions
        )
        // Permission screens come before any device state. Location is matched before Bluetooth,
        // but the order only matters if one value could match both.
        permissionsFlowStarted -> when (permissionsState) {
            is LocationPermissionState.LocationPermission -> OEHeatpumpOnboardingViewState(
                childViewState = ChildViewState.LocationPermissions(permissionsState.status)
            )
            is BluetoothPermissionState.BluetoothPermission -> OEHeatpumpOnboardingViewState(
                childViewState = ChildViewState.BluetoothPermissions(permissionsState.status)
            )
            is PermissionState.Granted -> permissionsGrantedViewState(
                emailData = emailData,
                deviceConnectionState = deviceConnectionState,
                connectAnimationCompleted = connectAnimationCompleted,
                wifiConnectionState = wifiConnectionState,
                provisioningViewState = provisioningViewState
            )
        }
        else -> OEHeatpumpOnboardingViewState(childViewState = ChildViewState.TermsAndConditions)
    }
}

/**
 * Failed shows NoDevicesFound with email data for contact, and Searching shows a spinner screen.
 * Every other connection state, including Disconnected, continues to the connected flow.
 */
private fun permissionsGrantedViewState(
    emailData: SmartDeviceEmailData,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiConnectionState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState
): OEHeatpumpOnboardingViewState {
    return when (deviceConnectionState) {
        is ConnectionState.Failed -> OEHeatpumpOnboardingViewState(
            childViewState = ChildViewState.NoDevicesFound(emailData)
        )
        is ConnectionState.Searching -> OEHeatpumpOnboardingViewState(
            childViewState = ChildViewState.SearchingDevices
        )
        else -> connectedDeviceViewState(
            connectAnimationCompleted = connectAnimationCompleted,
            showDisconnectedAlert = deviceConnectionState is ConnectionState.Disconnected,
            wifiConnectionState = wifiConnectionState,
            provisioningViewState = provisioningViewState
        )
    }
}

/**
 * Example: animation done, WiFi ConnectedStatus, provisioning not yet Success gives Provisioning.
 * If the device is Disconnected, the alert flag is set on that screen.
 */
private fun connectedDeviceViewState(
    connectAnimationCompleted: Boolean,
    showDisconnectedAlert: Boolean,
    wifiConnectionState: WiFiDetailsViewState,
    provisioningViewState: ProvisioningViewState
): OEHeatpumpOnboardingViewState {
    return when {
        // The DeviceConnected screen never shows the disconnection alert, even when
        // showDisconnectedAlert is true.
        !connectAnimationCompleted -> OEHeatpumpOnboardingViewState(childViewState = ChildViewState.DeviceConnected)
        wifiConnectionState.connectivityState !is ConnectionStatus.ConnectedStatus -> OEHeatpumpOnboardingViewState(
            childViewState = ChildViewState.WiFiDetails(wifiConnectionState),
            showDisconnection = showDisconnectedAlert
        )
        provisioningViewState !is ProvisioningViewState.Success -> OEHeatpumpOnboardingViewState(
            childViewState = ChildViewState.Provisioning(provisioningViewState),
            showDisconnection = showDisconnectedAlert
        )
        else -> OEHeatpumpOnboardingViewState(childViewState = ChildViewState.Success)
    }
}

/**
 * Sends a screen event with properties while the platform lifecycle is active, and sends it again
 * each time the lifecycle becomes active.
 */
@Composable
private fun trackAnalyticsEvents(
    viewState: OEHeatpumpOnboardingViewState,
    analyticsProvider: AnalyticsProvider
) {
    val lifecycle = defaultPlatformLifecycle()
    // Keyed on the child state, so the screen is recomputed only when the child state changes;
    // equal child states map to the same screen.
    val screen = remember(viewState.childViewState) {
        derivedStateOf { viewState.childViewState.toAnalyticsScreen() }
    }.value
    // Rebuilt on every recomposition. As a LaunchedEffect key it is compared by content, so equal
    // maps do not restart tracking.
    val screenProperties = mutableMapOf<String, String>()
    screenProperties["oe_device"] = "cosy"
    viewState.childViewState.statusLabel()
        ?.also { screenProperties["child_view_state"] = it }
    // A change in screen or properties cancels the running effect and starts tracking again with
    // the new values.
    LaunchedEffect(lifecycle, screen, screenProperties) {
        lifecycle.repeatOnLifecycle {
            analyticsProvider.trackScreen(screen, screenProperties)
        }
    }
}

/**
 * Only Provisioning gets a label: "failed" when its state is Failed, otherwise "in_progress".
 * Every other screen gets null, so no child_view_state property is sent.
 */
private fun ChildViewState.statusLabel(): String? {
    return when {
        this is ChildViewState.Provisioning && state is ProvisioningViewState.Failed -> "failed"
        this is ChildViewState.Provisioning -> "in_progress"
        else -> null
    }
}

/**
 * Maps each child screen to its analytics screen. Because the when has no else branch, adding a
 * new child screen type will not compile until it is mapped here.
 */
private fun ChildViewState.toAnalyticsScreen(): AnalyticsScreen = when (this) {
    is ChildViewState.TermsAndConditions -> Screen.OEDeviceOnboardingTermsAndConditions
    is ChildViewState.BluetoothPairingInstructions -> Screen.OEDeviceOnboarding
    is ChildViewState.BluetoothPermissions -> Screen.OEDeviceOnboardingBluetoothPermission
    is ChildViewState.DeviceConnected -> Screen.OEDeviceOnboardingDeviceConnected
    is ChildViewState.LocationPermissions -> Screen.OEDeviceOnboardingLocationPermission
    is ChildViewState.NoDevicesFound -> Screen.OEDeviceOnboardingNoDevicesFound
    is ChildViewState.Provisioning -> Screen.OEDeviceOnboardingProvisionDevice
    is ChildViewState.SearchingDevices -> Screen.OEDeviceOnboardingDeviceSearch
    is ChildViewState.Success -> Screen.OEDeviceOnboardingSuccess
    is ChildViewState.WiFiDetails -> Screen.OEDeviceOnboardingWiFiDetails
}
