/*
 * Builds the change-WiFi screen state in Compose from a single stream of user actions and returns
 * it after recording the matching analytics screen. The action flow is split several ways.
 * Pairing-continue sets a started flag. Permission updates feed the location and Bluetooth view
 * models. Refresh and acknowledge actions trigger a device status search through WifiProvisioner.
 * ConnectWiFi actions run a WiFi connection, and form actions feed a WiFiDetailsViewModel. A
 * derived state combines these states in a fixed priority: pairing instructions, permissions,
 * device search, connect animation, then WiFi result.
 */
package changewifi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.mvi.platformLifecycle
import app.mvi.repeat
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import devicemanagement.WifiProvisioner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Public entry point; it only forwards to the private viewState, which also starts analytics
 * tracking, so callers get both from one call.
 */
@Composable
fun changeWiFiViewState(
    actions: Flow<ChangeWiFiAction>,
    wifiProvisioner: WifiProvisioner,
    factory: WiFiDetailsViewModel.Factory,
    locationViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    analyticsProvider: AnalyticsProvider
): ChangeWiFiViewState {
    return viewState(
        actions,
        wifiProvisioner,
        factory,
        locationViewModel,
        bluetoothViewModel,
        analyticsProvider
    )
}

@Composable
private fun mapToBluetoothPermissionsAction(
    actions: Flow<ChangeWiFiAction>
): Flow<BluetoothPermissionsUpdated> {
    // Remembered per actions instance, so recompositions hand the view model the same flow object
    // unless actions itself changes.
    return remember(actions) {
        actions.filterIsInstance<ChangeWiFiAction.BluetoothPermissionsUpdated>().map {
            BluetoothPermissionsUpdated(it.status)
        }
    }
}

/**
 * Chooses the child state once a device is reachable. Until the connect animation is acknowledged
 * it shows DeviceConnected. Afterwards, any WiFi status other than ConnectedStatus keeps the
 * details form. For example, animation done, status ConnectingStatus and a disconnected device
 * give WiFiDetails with the alert flag true.
 */
private fun viewStateFromWifi(
    animationCompleted: Boolean,
    showDisconnectedAlert: Boolean,
    wifiState: WiFiDetailsViewState
): ChangeWiFiViewState {
    return when {
        !animationCompleted -> ChangeWiFiViewState(ChangeWiFiChildState.DeviceConnected)
        wifiState.connectivityState !is ConnectionStatus.ConnectedStatus -> {
            ChangeWiFiViewState(ChangeWiFiChildState.WiFiDetails(wifiState), showDisconnectedAlert)
        }
        else -> ChangeWiFiViewState(ChangeWiFiChildState.Success)
    }
}

@Composable
private fun mapToLocationPermissionsAction(
    actions: Flow<ChangeWiFiAction>
): Flow<LocationPermissionsUpdated> {
    // Same remembering as the Bluetooth mapper, so the location view model keeps one input flow
    // per actions instance.
    return remember(actions) {
        actions.filterIsInstance<ChangeWiFiAction.LocationPermissionsUpdated>().map {
            LocationPermissionsUpdated(it.status)
        }
    }
}

/**
 * Idle counts as searching because no search has finished yet. Failed means getStatus threw.
 * Connected and Disconnected both reach the WiFi step, and only Disconnected raises the alert
 * flag.
 */
private fun viewStateFromDevice(
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiDetailsViewState
): ChangeWiFiViewState {
    return when (deviceConnectionState) {
        ConnectionState.Searching, ConnectionState.Idle -> {
            ChangeWiFiViewState(ChangeWiFiChildState.SearchingDevices)
        }
        ConnectionState.Failed -> ChangeWiFiViewState(ChangeWiFiChildState.NoDevicesFound)
        else -> {
            viewStateFromWifi(
                connectAnimationCompleted,
                deviceConnectionState is ConnectionState.Disconnected,
                wifiState
            )
        }
    }
}

/**
 * Top of the priority chain: until the pairing instructions are continued, nothing else is shown.
 * After that, a pending location or Bluetooth permission request wins over any device or WiFi
 * state.
 */
private fun viewStateFromPermissions(
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiDetailsViewState
): ChangeWiFiViewState {
    return if (permissionsFlowStarted) {
        when (permissionsState) {
            is LocationPermissionState.LocationPermission -> {
                ChangeWiFiViewState(ChangeWiFiChildState.LocationPermissions(permissionsState.status))
            }
            is BluetoothPermissionState.BluetoothPermission -> {
                ChangeWiFiViewState(ChangeWiFiChildState.BluetoothPermissions(permissionsState.status))
            }
            is PermissionState.Granted -> {
                viewStateFromDevice(deviceConnectionState, connectAnimationCompleted, wifiState)
            }
        }
    } else {
        ChangeWiFiViewState(ChangeWiFiChildState.BluetoothPairingInstructions)
    }
}

@Composable
private fun mapToWiFiDetailsFormAction(actions: Flow<ChangeWiFiAction>): Flow<WiFiDetailsAction> {
    return remember(actions) {
        // Keeps only WiFiFormAction wrappers and unwraps their inner action; every other action
        // type is dropped by mapNotNull.
        actions.mapNotNull { (it as? ChangeWiFiAction.WiFiFormAction)?.action }
    }
}

/**
 * Tracks whether the connected animation has finished. One collector resets the flag on refresh or
 * connection-lost acknowledgement, so the animation plays again after a new search. A second
 * collector sets it on ConnectedAnimationComplete.
 */
@Composable
private fun produceConnectionAnimationCompleted(actions: Flow<ChangeWiFiAction>): State<Boolean> {
    val connectAnimationCompleted = remember { mutableStateOf(false) }
    LaunchedEffect(actions) {
        actions.collect {
            if (it is ChangeWiFiAction.RefreshDevices || it == ChangeWiFiAction.ConnectionLostAcknowledged) {
                connectAnimationCompleted.value = false
            }
        }
    }
    LaunchedEffect(actions) {
        actions.filterIsInstance<ChangeWiFiAction.ConnectedAnimationComplete>().collect {
            connectAnimationCompleted.value = true
        }
    }
    return connectAnimationCompleted
}

@Composable
private fun produceDeviceBLEConnectionState(
    actions: Flow<ChangeWiFiAction>,
    wifiProvisioner: WifiProvisioner,
    permissionsFlowStarted: Boolean,
    permissionState: PermissionState.Granted?
): State<ConnectionState> {
    // Starts Idle, which the view maps to SearchingDevices until a search result arrives.
    val connectionState = remember<MutableState<ConnectionState>> { mutableStateOf(ConnectionState.Idle) }
    // With no replay and a buffer of one, at most one trigger waits while the collector is busy.
    // The collector stays busy during a search and for as long as the device stays connected.
    // Further tryEmit calls return false and are dropped.
    val searchTriggers = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    LaunchedEffect(Unit) {
        // Triggers are handled one at a time. A single trigger moves the state through Searching,
        // then Connected, and, once awaitDisconnection returns, Disconnected; any exception from
        // getStatus or the wait gives Failed.
        searchTriggers.collect {
            val state = connectionState.value
            // Skips a trigger while the device is connected or a search is underway.
            if (state is ConnectionState.Connected || state == ConnectionState.Searching) return@collect
            connectionState.value = ConnectionState.Searching
            try {
                val status = wifiProvisioner.getStatus()
                connectionState.value = ConnectionState.Connected
                status.awaitDisconnection()
                connectionState.value = ConnectionState.Disconnected
            } catch (e: CancellationException) {
                // Rethrown so that leaving composition cancels the search instead of reporting it
                // as Failed.
                throw e
            } catch (e: Exception) {
                connectionState.value = ConnectionState.Failed
            }
        }
    }
    // Fires the first search once pairing has been continued and permissions are granted. Because
    // the effect is keyed on both values, a newly granted permission state triggers another
    // attempt.
    LaunchedEffect(permissionsFlowStarted, permissionState) {
        if (permissionsFlowStarted && permissionState != null) {
            searchTriggers.tryEmit(Unit)
        }
    }
    LaunchedEffect(actions) {
        // Retries come only from these two actions; the guard above still ignores them while
        // connected or searching.
        actions.filter { it is ChangeWiFiAction.RefreshDevices || it is ChangeWiFiAction.ConnectionLostAcknowledged }
            .collect {
                searchTriggers.tryEmit(Unit)
            }
    }
    return connectionState
}

@Composable
private fun producePermissionsFlowStartedState(actions: Flow<ChangeWiFiAction>): State<Boolean> {
    // Starts false and only ever becomes true; no action sets it back.
    return produceState(false, actions) {
        actions.filterIsInstance<ChangeWiFiAction.PairingInstructionsContinuePressed>().collect {
            value = true
        }
    }
}

@Composable
private fun produceViewState(
    actions: Flow<ChangeWiFiAction>,
    wifiProvisioner: WifiProvisioner,
    locationViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    factory: WiFiDetailsViewModel.Factory
): ChangeWiFiViewState {
    val permissionsFlowStarted = producePermissionsFlowStartedState(actions)
    val locationPermissions = locationViewModel.viewState(mapToLocationPermissionsAction(actions))
    val bluetoothPermissions = bluetoothViewModel.viewState(mapToBluetoothPermissionsAction(actions))
    val permissionsState = producePermissionsState(locationPermissions, bluetoothPermissions)
    // Null unless every permission is granted, which keeps the BLE search from starting.
    val permissionGranted = permissionsState.value as? PermissionState.Granted
    val deviceBLEConnectionState = produceDeviceBLEConnectionState(
        actions,
        wifiProvisioner,
        permissionsFlowStarted.value,
        permissionGranted
    )
    val connectAnimationCompleted = produceConnectionAnimationCompleted(actions)
    val wifiState = produceWiFiConnectionViewState(actions, wifiProvisioner, factory)
    // The State objects are stable across recompositions, so the derived state is rebuilt mainly
    // when the WiFi details state changes. Otherwise derivedStateOf recomputes only when a read
    // state value changes.
    return remember(permissionsFlowStarted, permissionsState, deviceBLEConnectionState, connectAnimationCompleted, wifiState) {
        derivedStateOf {
            combineViewState(
                permissionsFlowStarted,
                permissionsState,
                deviceBLEConnectionState,
                connectAnimationCompleted,
                wifiState
            )
        }
    }.value
}

/**
 * Unwraps the State holders inside derivedStateOf so that each value read is recorded as a
 * dependency.
 */
private fun combineViewState(
    permissionsFlowStarted: State<Boolean>,
    permissionsState: State<PermissionState>,
    deviceBLEConnectionState: State<ConnectionState>,
    connectAnimationCompleted: State<Boolean>,
    wifiState: WiFiDetailsViewState
): ChangeWiFiViewState {
    return viewStateFromPermissions(
        permissionsFlowStarted.value,
        permissionsState.value,
        deviceBLEConnectionState.value,
        connectAnimationCompleted.value,
        wifiState
    )
}

@Composable
private fun produceWiFiConnectionViewState(
    viewActions: Flow<ChangeWiFiAction>,
    wifiProvisioner: WifiProvisioner,
    factory: WiFiDetailsViewModel.Factory
): WiFiDetailsViewState {
    // Starts disconnected, so the form shows before any connect attempt.
    val connectionState = remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus) }
    LaunchedEffect(viewActions, wifiProvisioner) {
        viewActions.filterIsInstance<ChangeWiFiAction.ConnectWiFi>().collect {
            connectionState.value = ConnectionStatus.ConnectingStatus
            try {
                // trim removes double-quote characters from both ends of the SSID only, so a
                // quoted network name such as "Home" becomes Home; the password is passed
                // unchanged.
                wifiProvisioner.connectWifi(it.ssid.trim('\"'), it.password)
                connectionState.value = ConnectionStatus.ConnectedStatus
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                // Maps known failures to specific form errors: a bad password becomes
                // InvalidPasswordFailure, an unknown SSID becomes AccessPointNotFoundFailure, and
                // anything else becomes GenericWifiFailure.
                connectionState.value = ConnectionStatus.ErrorStatus(
                    when (throwable) {
                        is InvalidPasswordException -> WifiFailure.InvalidPasswordFailure
                        is InvalidSsidException -> WifiFailure.AccessPointNotFoundFailure
                        else -> WifiFailure.GenericWifiFailure
                    }
                )
            }
        }
    }
    val originalConnectionState = connectionState.value
    // Keyed on the connection status, so each status change creates a new view model seeded with
    // that status, together with the same fixed device label sent with analytics.
    val wiFiViewModel = remember(originalConnectionState, factory) {
        factory.create(originalConnectionState, "cosy")
    }
    return wiFiViewModel.viewState(mapToWiFiDetailsFormAction(viewActions))
}

/**
 * Child states not listed here yield null, and no screen is tracked for them.
 */
private fun toAnalyticsEvent(state: ChangeWiFiChildState): AnalyticsScreen? {
    return when (state) {
        is ChangeWiFiChildState.WiFiDetails -> Screen.OEDeviceChangeWiFiDetails
        ChangeWiFiChildState.BluetoothPairingInstructions -> Screen.OEDeviceChangeWiFi
        ChangeWiFiChildState.Success -> Screen.OEDeviceChangeWiFiSuccess
        is ChangeWiFiChildState.SearchingDevices -> Screen.OEDeviceChangeWiFiDeviceSearch
        is ChangeWiFiChildState.NoDevicesFound -> Screen.OEDeviceChangeWiFiNoDevicesFound
        is ChangeWiFiChildState.LocationPermissions -> Screen.OEDeviceChangeWiFiLocationPermission
        is ChangeWiFiChildState.BluetoothPermissions -> Screen.OEDeviceChangeWiFiBluetoothPermission
        else -> null
    }
}

private fun analyticsEventOf(viewState: ChangeWiFiViewState): AnalyticsScreen? {
    return toAnalyticsEvent(viewState.childViewState)
}

@Composable
private fun trackAnalyticsEvents(analyticsProvider: AnalyticsProvider, viewState: ChangeWiFiViewState) {
    val lifecycle = platformLifecycle()
    // Recomputed only when the child state changes, so other view state changes do not restart
    // tracking.
    val event = remember(viewState.childViewState) {
        derivedStateOf {
            analyticsEventOf(viewState)
        }
    }.value
    // Restarts whenever the tracked screen changes. The block runs under lifecycle.repeat, and a
    // null event sends nothing.
    LaunchedEffect(lifecycle, event) {
        lifecycle.repeat {
            event?.let {
                analyticsProvider.trackScreen(it, mapOf("oe_device" to "cosy"))
            }
        }
    }
}

@Composable
private fun viewState(
    actions: Flow<ChangeWiFiAction>,
    wifiProvisioner: WifiProvisioner,
    factory: WiFiDetailsViewModel.Factory,
    locationViewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    analyticsProvider: AnalyticsProvider
): ChangeWiFiViewState {
    // The state is built first so that analytics sees the same value this call returns.
    val viewState = produceViewState(
        actions,
        wifiProvisioner,
        locationViewModel,
        bluetoothViewModel,
        factory
    )
    trackAnalyticsEvents(analyticsProvider, viewState)
    return viewState
}
