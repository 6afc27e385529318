/*
 * Builds the change-WiFi setup screen state from one stream of ChangeWiFiEvent values. Each
 * producer filters that shared flow for its own events and keeps a Compose State: whether the
 * permission flow has started, the location and Bluetooth permission results, the BLE connection
 * to the device, whether the connected animation has finished, and the WiFi form state.
 * produceViewState merges these through combineViewState, which checks permissionsViewState, then
 * deviceViewState, then wifiViewState in that order and returns the first child state whose
 * condition holds. viewState returns that result and tracks an analytics screen keyed on the
 * mapped child state.
 */
package app.devicesetup.state

import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsViewState as WiFiState
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import config.AppConfigFetcher as AuthStateHolder
import app.mvi.ComposeViewModel
import app.mvi.defaultPlatformLifecycle
import app.mvi.repeat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.location.permissions.LocationPermissionsUpdated
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.producePermissionsState
import devicemanagement2.CADBluetoothDeviceManager
import app.devicesetup.state.PairingState as ChildViewState
import account.model.Account
import faq.SmartDeviceEmailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.cancellation.CancellationException

/**
 * Remembered per events instance, so recompositions hand the permissions view model the same
 * mapped flow instead of a new one each time.
 */
@Composable
private fun mapToBluetoothPermissionsAction(events: Flow<ChangeWiFiEvent>): Flow<BluetoothPermissionsUpdated> =
    remember(events) {
        events.filterIsInstance<ChangeWiFiEvent.BluetoothPermissionsUpdated>()
            .map { BluetoothPermissionsUpdated(it.status) }
    }

/**
 * Order matters here: until the connected animation has finished, DeviceConnected is shown even if
 * WiFi is already connected. After that, a ConnectedStatus gives Success, and any other status
 * gives the WiFi form with the disconnect alert flag passed through.
 */
private fun wifiViewState(
    animationCompleted: Boolean,
    showDisconnectedAlert: Boolean,
    wifiState: WiFiState,
): ChangeWiFiViewState {
    return when {
        !animationCompleted -> ChangeWiFiViewState(ChildViewState.DeviceConnected)
        wifiState.connectivityState is ConnectionStatus.ConnectedStatus ->
            ChangeWiFiViewState(ChildViewState.Success)
        else -> ChangeWiFiViewState(ChildViewState.WiFiDetails(wifiState), showDisconnectedAlert)
    }
}

@Composable
private fun mapToLocationPermissionsAction(events: Flow<ChangeWiFiEvent>): Flow<LocationPermissionsUpdated> =
    remember(events) {
        events.filterIsInstance<ChangeWiFiEvent.LocationPermissionsUpdated>()
            .map { LocationPermissionsUpdated(it.status) }
    }

/**
 * Connecting and Idle both show the search screen, and Failed shows NoDevicesFound with the
 * support email data. Any other state, such as Connected or Disconnected, falls through to
 * wifiViewState, where showDisconnectedAlert is true only for Disconnected.
 */
private fun deviceViewState(
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiState,
    emailData: SmartDeviceEmailData,
): ChangeWiFiViewState {
    return when (deviceConnectionState) {
        is ConnectionState.Connecting, ConnectionState.Idle -> ChangeWiFiViewState(ChildViewState.SearchingDevices)
        is ConnectionState.Failed -> ChangeWiFiViewState(ChildViewState.NoDevicesFound(emailData))
        else -> wifiViewState(connectAnimationCompleted, deviceConnectionState is ConnectionState.Disconnected, wifiState)
    }
}

/**
 * Until PairingInstructionsContinuePressed arrives, the Bluetooth instructions are shown whatever
 * the permission or connection state is. After that, a pending location or Bluetooth permission
 * takes over the screen, and only Granted lets the device connection states through.
 */
private fun permissionsViewState(
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiState,
    emailData: SmartDeviceEmailData,
): ChangeWiFiViewState {
    return if (permissionsFlowStarted) {
        when (permissionsState) {
            is LocationPermissionState.LocationPermission ->
                ChangeWiFiViewState(ChildViewState.LocationPermissions(permissionsState.status))

            is BluetoothPermissionState.BluetoothPermission ->
                ChangeWiFiViewState(ChildViewState.BluetoothPermissions(permissionsState.status))

            is PermissionState.Granted -> {
                deviceViewState(deviceConnectionState, connectAnimationCompleted, wifiState, emailData)
            }
        }
    } else {
        ChangeWiFiViewState(ChildViewState.BluetoothInstructions)
    }
}

/**
 * The safe cast plus mapNotNull keeps only WiFiFormAction events and unwraps their action for the
 * WiFi form view model.
 */
@Composable
private fun mapToWiFiDetailsFormAction(events: Flow<ChangeWiFiEvent>): Flow<WiFiDetailsAction> =
    remember(events) {
        events.mapNotNull { (it as? ChangeWiFiEvent.WiFiFormAction)?.action }
    }

/**
 * Two collectors share the same events flow. RefreshDevices or ConnectionLostAcknowledged resets
 * the flag to false, so the connected animation plays again before the WiFi form after a
 * reconnect. ConnectedAnimationComplete sets it to true.
 */
@Composable
private fun produceConnectionAnimationCompleted(events: Flow<ChangeWiFiEvent>): State<Boolean> {
    val completed = remember { mutableStateOf(false) }
    LaunchedEffect(events) {
        events.collect {
            when (it) {
                is ChangeWiFiEvent.RefreshDevices, ChangeWiFiEvent.ConnectionLostAcknowledged ->
                    completed.value = false

                else -> Unit
            }
        }
    }
    LaunchedEffect(events) {
        events.filterIsInstance<ChangeWiFiEvent.ConnectedAnimationComplete>().collect {
            completed.value = true
        }
    }
    return completed
}

@Composable
private fun produceDeviceBLEConnectionState(
    events: Flow<ChangeWiFiEvent>,
    device: CADBluetoothDeviceManager,
    showAlert: Boolean,
    permissionsState: PermissionState.Granted?,
): State<ConnectionState> {
    // Starts as Idle, which deviceViewState shows as the searching screen until the first attempt
    // begins.
    val state = remember { mutableStateOf<ConnectionState>(ConnectionState.Idle) }
    // Each emission starts a connection attempt unless one is already running or established
    val trigger = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

    // The collector handles one trigger at a time, because scanAndConnectToDevice and
    // awaitDisconnection suspend it. While it is busy, at most one further trigger waits in the
    // one-slot buffer and tryEmit drops the rest. The Connected and Connecting checks then stop a
    // waiting trigger from starting a second attempt.
    LaunchedEffect(Unit) {
        trigger.collect {
            val current = state.value
            if (current is ConnectionState.Connected) return@collect
            if (current == ConnectionState.Connecting) return@collect
            state.value = ConnectionState.Connecting
            try {
                val connection = device.scanAndConnectToDevice()
                state.value = ConnectionState.Connected
                connection.awaitDisconnection()
                state.value = ConnectionState.Disconnected
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = ConnectionState.Failed
            }
        }
    }

    // showAlert is fed with permissionsFlowStarted, so the first attempt fires once the user has
    // pressed continue and permissions are Granted. It fires again whenever either key changes to
    // a value that passes the check.
    LaunchedEffect(showAlert, permissionsState) {
        if (showAlert && permissionsState != null) {
            trigger.tryEmit(Unit)
        }
    }

    // Retry triggers. A refresh sent while the device is connected is buffered if the slot is
    // free, then handled after the disconnection, when the state is Disconnected and a new attempt
    // starts.
    LaunchedEffect(events) {
        events.collect {
            if (it is ChangeWiFiEvent.RefreshDevices || it is ChangeWiFiEvent.ConnectionLostAcknowledged) {
                trigger.tryEmit(Unit)
            }
        }
    }

    return state
}

/**
 * Only ever sets true, so once the user presses continue the permission flow stays started for the
 * life of this composition.
 */
@Composable
private fun producePermissionsFlowStartedState(events: Flow<ChangeWiFiEvent>): State<Boolean> {
    return produceState(false, events) {
        events
            .filterIsInstance<ChangeWiFiEvent.PairingInstructionsContinuePressed>()
            .collect {
                value = true
            }
    }
}

@Composable
private fun produceViewState(
    events: Flow<ChangeWiFiEvent>,
    account: Account,
    device: CADBluetoothDeviceManager,
    locationPermissions: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissions: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    wifiViewModelFactory: WiFiDetailsViewModel.Factory,
    authStateHolder: AuthStateHolder,
): ChangeWiFiViewState {
    val permissionsFlowStarted = producePermissionsFlowStartedState(events)

    val locationPermissionsUpdated = mapToLocationPermissionsAction(events)
    val locationPermissionViewState = locationPermissions.viewState(locationPermissionsUpdated)

    val bluetoothPermissionsUpdated = mapToBluetoothPermissionsAction(events)
    val bluetoothPermissionsViewState = bluetoothPermissions.viewState(bluetoothPermissionsUpdated)
    val permissionsState =
        producePermissionsState(locationPermissionViewState, bluetoothPermissionsViewState)

    // Null unless the combined state is Granted, which keeps the connection producer from scanning
    // before permissions are in place.
    val permissionsGranted = permissionsState.value as? PermissionState.Granted
    val deviceConnectionState =
        produceDeviceBLEConnectionState(events, device, permissionsFlowStarted.value, permissionsGranted)
    val connectAnimationCompleted = produceConnectionAnimationCompleted(events)
    val wifiState = produceWiFiConnectionViewState(events, device, wifiViewModelFactory)
    val emailData = SmartDeviceEmailData(account.number, appConfigFetcher = authStateHolder)

    // The keys are remembered State instances plus the wifiState value. derivedStateOf recomputes
    // when any .value read inside combineViewState changes, and callers only see a new result when
    // the chosen child state differs.
    return remember(
        deviceConnectionState,
        permissionsFlowStarted,
        permissionsState,
        connectAnimationCompleted,
        wifiState
    ) {
        derivedStateOf {
            combineViewState(
                permissionsFlowStarted,
                permissionsState,
                deviceConnectionState,
                connectAnimationCompleted,
                wifiState,
                emailData
            )
        }
    }.value
}

/**
 * The .value reads happen here, inside derivedStateOf, so each State is tracked as a dependency of
 * the derived result.
 */
private fun combineViewState(
    permissionsFlowStarted: State<Boolean>,
    permissionsState: State<PermissionState>,
    deviceConnectionState: State<ConnectionState>,
    connectAnimationCompleted: State<Boolean>,
    wifiState: WiFiState,
    emailData: SmartDeviceEmailData
): ChangeWiFiViewState = permissionsViewState(
    permissionsFlowStarted.value,
    permissionsState.value,
    deviceConnectionState.value,
    connectAnimationCompleted.value,
    wifiState,
    emailData
)

@Composable
private fun produceWiFiConnectionViewState(
    events: Flow<ChangeWiFiEvent>,
    device: CADBluetoothDeviceManager,
    wifiViewModelFactory: WiFiDetailsViewModel.Factory
): WiFiState {
    val connectionStatus = remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus) }
    LaunchedEffect(events, device) {
        // Each ConnectWiFi event sets ConnectingStatus and then a result. The collect is
        // sequential, so a second request waits for the first to finish. For example, an
        // InvalidPasswordException becomes ErrorStatus(InvalidPasswordFailure), and an unlisted
        // exception becomes GenericWifiFailure.
        events.filterIsInstance<ChangeWiFiEvent.ConnectWiFi>().collect { connect ->
            connectionStatus.value = ConnectionStatus.ConnectingStatus
            // trim removes every leading and trailing quote character, so a wrapped SSID like
            // "Home" is sent as Home.
            runCatching {
                // Strip quotes from SSID
                val ssid = connect.ssid.trim('"')
                val password = connect.password
                device.connectToWiFi(ssid, password)
            }.onSuccess {
                connectionStatus.value = ConnectionStatus.ConnectedStatus
            }.onFailure { e ->
                if (e is CancellationException) throw e
                connectionStatus.value = ConnectionStatus.ErrorStatus(
                    when (e) {
                        is InvalidPasswordException -> WifiFailure.InvalidPasswordFailure
                        is InvalidSsidException -> WifiFailure.AccessPointNotFoundFailure
                        else -> WifiFailure.GenericWifiFailure
                    }
                )
            }
        }
    }

    val status = connectionStatus.value
    // status is a key, so each status change creates a new view model, seeded with the current
    // status.
    val wifiViewModel = remember(wifiViewModelFactory, status) {
        wifiViewModelFactory.create(connectionStatus.value, "home_mini")
    }
    return wifiViewModel.viewState(mapToWiFiDetailsFormAction(events))
}

/**
 * Child states not listed here, such as DeviceConnected, map to null, and no screen is tracked for
 * them.
 */
private fun ChildViewState.toAnalyticsEvent(): AnalyticsScreen? = when (this) {
    is ChildViewState.BluetoothInstructions -> Screen.DeviceChangeWiFi
    is ChildViewState.LocationPermissions -> Screen.DeviceChangeWiFiLocationPermission
    is ChildViewState.BluetoothPermissions -> Screen.DeviceChangeWiFiBluetoothPermission
    is ChildViewState.SearchingDevices -> Screen.DeviceChangeWiFiDeviceSearch
    is ChildViewState.NoDevicesFound -> Screen.DeviceChangeWiFiNoDevicesFound
    is ChildViewState.WiFiDetails -> Screen.DeviceChangeWiFiDetails
    is ChildViewState.Success -> Screen.DeviceChangeWiFiSuccess
    else -> null
}

@Composable
private fun ChangeWiFiViewState.trackAnalytics(analytics: AnalyticsProvider) {
    val lifecycle = defaultPlatformLifecycle()
    val eventToTrack: AnalyticsScreen? =
        remember(childViewState) { derivedStateOf { childViewState.toAnalyticsEvent() } }.value
    // Restarts when the mapped screen or the lifecycle changes. A null screen skips tracking
    // inside the repeat block.
    LaunchedEffect(lifecycle, eventToTrack) {
        lifecycle.repeat {
            eventToTrack?.let {
                analytics.trackScreen(eventToTrack, mapOf("oe_device" to "home_mini"))
            }
        }
    }
}

/**
 * Entry point. devicesEnableNotificationsState is the event flow that feeds every producer above,
 * and analytics tracking runs as a side effect of the same composition that computes the returned
 * state.
 */
@Composable
internal fun viewState(
    account: Account,
    devicesEnableNotificationsState: Flow<ChangeWiFiEvent>,
    device: CADBluetoothDeviceManager,
    wifiViewModelFactory: WiFiDetailsViewModel.Factory,
    locationPermissions: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothPermissions: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    authStateHolder: AuthStateHolder,
    analytics: AnalyticsProvider
): ChangeWiFiViewState {
    val childState = produceViewState(
        devicesEnableNotificationsState,
        account,
        device,
        locationPermissions,
        bluetoothPermissions,
        wifiViewModelFactory,
        authStateHolder
    )
    childState.trackAnalytics(analytics)

    return childState
}
