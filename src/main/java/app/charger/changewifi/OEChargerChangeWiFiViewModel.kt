/*
 * Builds the charger Wi-Fi change screen as Compose state driven by a stream of ChangeWiFiEvent.
 * Several producer helpers each collect the same event flow on their own and hold one piece of
 * state: whether pairing instructions were passed, location and Bluetooth permission state, the
 * BLE connection to the charger, whether the connected animation finished, and the Wi-Fi connect
 * status. produceViewState folds these into one ChangeWiFiViewState in a fixed priority: pairing
 * instructions, then any missing permission, then device search, then the Wi-Fi form or result.
 * The public viewState also reports an analytics screen for each distinct child state.
 */
package app.charger.changewifi

import account.model.Account
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import app.bluetooth.ChargerSetupService
import app.bluetooth.NetworkType
import app.bluetooth.permissions.BluetoothPermissionsUpdated
import app.charger.changewifi.ChangeWiFiEvent.ConnectedAnimationComplete
import app.charger.changewifi.ChangeWiFiEvent.ConnectionLostAcknowledged
import app.charger.changewifi.ChangeWiFiEvent.RefreshDevices
import app.charger.changewifi.ChangeWiFiEvent.WiFiFormAction as WiFiFormSubmitted
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel.Factory as AgreementSource
import app.devicemanagement.WiFiDetailsViewState as WiFiState
import app.config.AppConfigFetcher as EmailSource
import app.location.permissions.LocationPermissionsUpdated
import app.mvi.ComposeViewModel
import app.mvi.defaultPlatformLifecycle
import app.mvi.repeatWhileActive
import app.permission.BluetoothPermissionState
import app.permission.LocationPermissionState
import app.permission.PermissionState
import app.permission.combinePermissionStates
import faq.SmartDeviceEmailData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.cancellation.CancellationException

/**
 * Public entry point. It builds the view state from the event flow and then attaches analytics
 * tracking. The analytics step only reacts to changes of the child state, so it can run on every
 * recomposition.
 */
@Composable
fun Flow<ChangeWiFiEvent>.viewState(
    account: Account,
    chargerSetupService: ChargerSetupService,
    agreementSource: AgreementSource,
    viewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    emailSource: EmailSource,
    analyticsProvider: AnalyticsProvider,
): ChangeWiFiViewState = produceViewState(
    account = account,
    chargerSetupService = chargerSetupService,
    viewModel = viewModel,
    bluetoothViewModel = bluetoothViewModel,
    agreementSource = agreementSource,
    emailSource = emailSource,
).also {
    it.trackAnalytics(analyticsProvider)
}

@Composable
private fun Flow<ChangeWiFiEvent>.produceViewState(
    account: Account,
    chargerSetupService: ChargerSetupService,
    viewModel: ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>,
    bluetoothViewModel: ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>,
    agreementSource: AgreementSource,
    emailSource: EmailSource,
): ChangeWiFiViewState {
    // Stays false until the user continues past the pairing instructions. Until then only the
    // instructions are shown and no BLE scan is requested.
    val permissionsFlowStarted = producePermissionsFlowStartedState()
    // Each permissions view model receives only its own permission-update events, converted into
    // its action type.
    val locationState = viewModel.viewState(mapToLocationPermissionsAction())
    val bluetoothState = bluetoothViewModel.viewState(mapToBluetoothPermissionsAction())
    val permissionsState = combinePermissionStates(locationState, bluetoothState)
    // Permissions are passed as Granted or null, so the connection effect can start a scan only
    // after every permission is granted.
    val deviceBLEConnectionState =
        produceDeviceBLEConnectionState(
            chargerSetupService = chargerSetupService,
            permissionsFlowStarted = permissionsFlowStarted.value,
            permissionsGranted = permissionsState.value as? PermissionState.Granted,
        )
    val connectAnimationCompleted = produceConnectionAnimationCompleted()
    val wiFiDetailsState = produceWiFiConnectionViewState(chargerSetupService, agreementSource)
    val emailData = SmartDeviceEmailData(account.number, appConfigFetcher = emailSource)
    // The keys are the State holders and the plain values, and derivedStateOf reads the current
    // values inside. A change in any State value recomputes the view state, and a new Wi-Fi state
    // or email data rebuilds the derived state.
    val viewState =
        remember(
            deviceBLEConnectionState,
            permissionsFlowStarted,
            permissionsState,
            connectAnimationCompleted,
            wiFiDetailsState,
            emailData,
        ) {
            derivedStateOf {
                permissionsViewState(
                    permissionsFlowStarted = permissionsFlowStarted.value,
                    permissionsState = permissionsState.value,
                    deviceConnectionState = deviceBLEConnectionState.value,
                    connectAnimationCompleted = connectAnimationCompleted.value,
                    wifiState = wiFiDetailsState,
                    emailData = emailData,
                )
            }
        }
    return viewState.value
}

@Composable
private fun Flow<ChangeWiFiEvent>.producePermissionsFlowStartedState(): State<Boolean> =
    produceState(initialValue = false, this) {
        filterIsInstance<ChangeWiFiEvent.PairingInstructionsContinuePressed>().collect {
            value = true
        }
    }

@Composable
private fun Flow<ChangeWiFiEvent>.produceDeviceBLEConnectionState(
    chargerSetupService: ChargerSetupService,
    permissionsFlowStarted: Boolean,
    permissionsGranted: PermissionState.Granted?,
): State<ConnectionState> {
    // Held across recompositions and starts as Idle, which the UI shows the same way as Searching.
    val deviceConnectionState =
        remember {
            mutableStateOf<ConnectionState>(ConnectionState.Idle)
        }
    // Each emission starts a BLE connection attempt unless one is running or already connected
    val connectionRequests = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    // A single collector for the whole composition, so connection attempts run one after another
    // and never in parallel.
    LaunchedEffect(Unit) {
        connectionRequests.collect {
            val currentState = deviceConnectionState.value
            if (currentState is ConnectionState.Connected) {
                return@collect
            }
            if (currentState == ConnectionState.Searching) {
                return@collect
            }
            deviceConnectionState.value = ConnectionState.Searching
            try {
                // The device is found and connected first, and then its network option is read. A
                // failure in either step leaves the state as Failed.
                val connection = chargerSetupService.scanAndConnectToDevice()
                val networkOption = chargerSetupService.readDeviceNetworkOption()
                deviceConnectionState.value = ConnectionState.Connected(networkOption)
                // Suspends while the device stays connected, so the state remains Connected until
                // the link drops. It then becomes Disconnected and keeps the same network option,
                // so the form can still be shown with an alert.
                connection.awaitDisconnection()
                deviceConnectionState.value = ConnectionState.Disconnected(networkOption)
            } catch (e: CancellationException) {
                // Rethrown so that leaving the composition cancels the scan instead of reporting
                // it as Failed.
                throw e
            } catch (e: Exception) {
                // Any other error from scanning, reading, or waiting for disconnection ends as
                // Failed, which the UI shows as NoDevicesFound.
                deviceConnectionState.value = ConnectionState.Failed
            }
        }
    }
    // Reruns whenever either input changes and requests a scan only when both hold, for example
    // right after the final permission is granted.
    LaunchedEffect(permissionsFlowStarted, permissionsGranted) {
        if (permissionsFlowStarted && permissionsGranted != null) {
            connectionRequests.tryEmit(Unit)
        }
    }
    // A user refresh, or acknowledging a lost connection, asks for a new scan attempt.
    LaunchedEffect(this) {
        collect {
            if (it is RefreshDevices || it is ConnectionLostAcknowledged) {
                connectionRequests.tryEmit(Unit)
            }
        }
    }

    return deviceConnectionState
}

/**
 * Shows the pairing instructions until the continue event arrives. After that, it shows whichever
 * permission is still missing, and reaches the device states only when everything is granted.
 */
private fun permissionsViewState(
    permissionsFlowStarted: Boolean,
    permissionsState: PermissionState,
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiState,
    emailData: SmartDeviceEmailData,
): ChangeWiFiViewState =
    if (permissionsFlowStarted) {
        when (permissionsState) {
            is LocationPermissionState.LocationPermission -> {
                ChangeWiFiViewState(
                    childViewState = DeviceSetupState.LocationPermissions(permissionsState.status),
                )
            }
            is BluetoothPermissionState.BluetoothPermission -> {
                ChangeWiFiViewState(
                    childViewState = DeviceSetupState.BluetoothPermissions(permissionsState.status),
                )
            }
            is PermissionState.Granted -> {
                deviceConnectionViewState(
                    deviceConnectionState = deviceConnectionState,
                    connectAnimationCompleted = connectAnimationCompleted,
                    wifiState = wifiState,
                    emailData = emailData,
                )
            }
        }
    } else {
        ChangeWiFiViewState(
            childViewState = DeviceSetupState.BluetoothPairingInstructions,
        )
    }

/**
 * Maps the BLE connection state to a screen. Idle appears only until the first scan request is
 * handled, so it shares the searching screen.
 */
private fun deviceConnectionViewState(
    deviceConnectionState: ConnectionState,
    connectAnimationCompleted: Boolean,
    wifiState: WiFiState,
    emailData: SmartDeviceEmailData,
): ChangeWiFiViewState =
    when (deviceConnectionState) {
        ConnectionState.Idle,
        ConnectionState.Searching,
        -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.SearchingDevices,
            )
        }
        ConnectionState.Failed -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.NoDevicesFound,
            )
        }
        is ConnectionState.Connected -> {
            // Connected and Disconnected differ only in showDisconnectedAlert, and that flag
            // matters only when the Wi-Fi form ends up being shown.
            buildEmailDataFor(
                animationCompleted = connectAnimationCompleted,
                showDisconnectedAlert = false,
                emailData = emailData,
                networkOption = deviceConnectionState.networkOption,
                wifiState = wifiState,
            )
        }
        is ConnectionState.Disconnected -> {
            buildEmailDataFor(
                animationCompleted = connectAnimationCompleted,
                showDisconnectedAlert = true,
                emailData = emailData,
                networkOption = deviceConnectionState.networkOption,
                wifiState = wifiState,
            )
        }
    }

/**
 * The branches are checked in order. For example, a Disconnected device with the animation done, a
 * non-cellular network option, and an ErrorStatus Wi-Fi status gives WiFiDetails with
 * showDisconnection true. A cellular charger never reaches the form, and Success wins over the
 * disconnection alert.
 */
private fun buildEmailDataFor(
    animationCompleted: Boolean,
    showDisconnectedAlert: Boolean,
    emailData: SmartDeviceEmailData,
    networkOption: NetworkType,
    wifiState: WiFiState,
): ChangeWiFiViewState =
    when {
        !animationCompleted -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.DeviceConnected,
            )
        }
        networkOption == NetworkType.CELLULAR -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.CellularDeviceConnected(emailData),
            )
        }
        wifiState.connectivityState is ConnectionStatus.ConnectedStatus -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.Success,
            )
        }
        else -> {
            ChangeWiFiViewState(
                childViewState = DeviceSetupState.WiFiDetails(wifiState),
                showDisconnection = showDisconnectedAlert,
            )
        }
    }

@Composable
private fun Flow<ChangeWiFiEvent>.produceWiFiConnectionViewState(
    chargerSetupService: ChargerSetupService,
    agreementSource: AgreementSource,
): WiFiState {
    // Starts as Disconnected. Only ConnectWiFi events change it, and nothing resets it later.
    val connectionStatus =
        remember {
            mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus)
        }

    LaunchedEffect(this, chargerSetupService) {
        // Each submission first shows Connecting. Submissions are handled one at a time, so a
        // second one waits until the first connect call returns.
        filterIsInstance<ChangeWiFiEvent.ConnectWiFi>().collect { connectWiFi ->
            connectionStatus.value = ConnectionStatus.ConnectingStatus
            runCatching {
                // trim removes every leading and trailing double quote. For example, "Home"
                // wrapped in quotes becomes Home, while quotes inside the name are kept.
                val formattedSsid = connectWiFi.ssid.trim('"')
                chargerSetupService.connectToWiFi(formattedSsid, connectWiFi.password)
            }.onSuccess {
                connectionStatus.value = ConnectionStatus.ConnectedStatus
            }.onFailure { exception ->
                if (exception is CancellationException) throw exception
                // Only the password and SSID exceptions get specific failures. Every other error
                // becomes the generic Wi-Fi failure.
                connectionStatus.value = ConnectionStatus.ErrorStatus(
                    when (exception) {
                        is InvalidPasswordException -> {
                            WifiFailure.InvalidPasswordFailure
                        }
                        is InvalidSsidException -> {
                            WifiFailure.AccessPointNotFoundFailure
                        }
                        else -> {
                            WifiFailure.GenericWifiFailure
                        }
                    },
                )
            }
        }
    }
    // A new details view model is created for each status change, because the factory is the only
    // way the status reaches the form.
    val wiFiDetailsViewModel =
        remember(agreementSource, connectionStatus.value) {
            agreementSource.create(connectionStatus.value, "charge")
        }
    return wiFiDetailsViewModel.viewState(mapToWiFiDetailsFormAction())
}

@Composable
private fun Flow<ChangeWiFiEvent>.produceConnectionAnimationCompleted(): State<Boolean> {
    // Starts false, so a fresh connection first shows the connected animation screen.
    val animationCompleted = remember { mutableStateOf(false) }

    // Refresh or a lost-connection acknowledgement clears the flag, so the animation plays again
    // on the next connection.
    LaunchedEffect(this) {
        collect {
            if (it is RefreshDevices || it == ConnectionLostAcknowledged) {
                animationCompleted.value = false
            }
        }
    }
    LaunchedEffect(this) {
        filterIsInstance<ConnectedAnimationComplete>()
            .collect { animationCompleted.value = true }
    }
    return animationCompleted
}

@Composable
private fun Flow<ChangeWiFiEvent>.mapToBluetoothPermissionsAction(): Flow<BluetoothPermissionsUpdated> =
    remember(this) {
        filterIsInstance<ChangeWiFiEvent.BluetoothPermissionsUpdated>().map {
            BluetoothPermissionsUpdated(it.status)
        }
    }

@Composable
private fun Flow<ChangeWiFiEvent>.mapToLocationPermissionsAction(): Flow<LocationPermissionsUpdated> =
    remember(this) {
        filterIsInstance<ChangeWiFiEvent.LocationPermissionsUpdated>().map {
            LocationPermissionsUpdated(it.status)
        }
    }

@Composable
private fun Flow<ChangeWiFiEvent>.mapToWiFiDetailsFormAction(): Flow<WiFiDetailsAction> =
    remember(this) {
        // Keeps only form submissions and passes on their wrapped details action.
        mapNotNull {
            (it as? WiFiFormSubmitted)?.action
        }
    }

@Composable
private fun ChangeWiFiViewState.trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = defaultPlatformLifecycle()
    // Recomputed only when the child state changes, so an unchanged screen keeps the same
    // analytics event.
    val analyticsEvent = remember(childViewState) {
        derivedStateOf {
            connectionStateToAnalyticsEvent(childViewState)
        }
    }.value

    // Re-keyed on the event, so a new screen starts a new tracking block on the platform
    // lifecycle.
    LaunchedEffect(lifecycle, analyticsEvent) {
        lifecycle.repeatWhileActive {
            // Null for child states without a screen mapping, such as DeviceConnected or
            // CellularDeviceConnected, and nothing is tracked for them.
            if (analyticsEvent != null) {
                analyticsProvider.trackScreen(analyticsEvent, mapOf("oe_device" to "charge"))
            }
        }
    }
}

/**
 * Maps each setup step to its analytics screen. Steps not listed here return null.
 */
private fun connectionStateToAnalyticsEvent(state: DeviceSetupState): AnalyticsScreen? =
    when (state) {
        is DeviceSetupState.BluetoothPairingInstructions -> Screen.DeviceChangeWiFi
        is DeviceSetupState.LocationPermissions -> Screen.DeviceChangeWiFiLocationPermission
        is DeviceSetupState.BluetoothPermissions -> Screen.DeviceChangeWiFiBluetoothPermission
        is DeviceSetupState.SearchingDevices -> Screen.DeviceChangeWiFiDeviceSearch
        is DeviceSetupState.NoDevicesFound -> Screen.DeviceChangeWiFiNoDevicesFound
        is DeviceSetupState.WiFiDetails -> Screen.DeviceChangeWiFiDetails
        is DeviceSetupState.Success -> Screen.DeviceChangeWiFiSuccess
        else -> null
    }
