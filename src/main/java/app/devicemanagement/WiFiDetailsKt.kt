/*
 * Builds the Compose state for a Wi-Fi setup screen from two inputs: a flow of UI events and a BLE
 * session whose device, Wi-Fi event and Wi-Fi state streams are observed. Each private helper owns
 * one remembered piece of state and updates it from a LaunchedEffect collector, so the pieces
 * change independently as events arrive. produceWiFiDetailsViewState combines the password, the
 * alert flag and the connectivity status into a derived view state, and
 * produceDeviceManagementViewState wraps that with a disconnection flag. Analytics are sent as
 * side effects of the same streams and do not feed the returned state.
 */
package app.devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.ble.ConnectionState
import app.ble.ConnectionState2
import app.ble.ConnectionStatus
import app.ble.DeviceEvent
import app.ble.WifiEvent
import app.ble.WifiFailure
import app.ble.observeDeviceState
import app.ble.observeWifiEvents
import app.ble.observeWifiStates
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import devicemanagement.DeviceManagementChildViewState as ChildViewState
import app.devicemanagement.WiFiDetailsAction as FormAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Returns a plain snapshot value rather than a State, so callers pick up changes through
 * recomposition when any State read inside derivedStateOf changes.
 */
@Composable
fun produceDeviceManagementViewState(
    events: Flow<WiFiDetailsEvent>,
    deviceManager: BleSession,
    analyticsProvider: AnalyticsProvider,
    analyticsScreen: Screen,
    analyticsDeviceType: String
): DeviceManagementViewState {
    val viewState = produceWiFiDetailsViewState(events, deviceManager, analyticsProvider, analyticsScreen, analyticsDeviceType)
    val showDisconnectionMessage = showDisconnectionMessage(events, deviceManager)
    return remember(viewState, showDisconnectionMessage) {
        derivedStateOf {
            DeviceManagementViewState(
                ChildViewState.WiFiDetails(
                    viewState
                ),
                // The disconnection message is never shown while the Wi-Fi connection is established
                showDisconnection = viewState.connectivityState != ConnectionStatus.ConnectedStatus && showDisconnectionMessage.value
            )
        }
    }.value
}

@Composable
private fun passwordState(events: Flow<WiFiDetailsEvent>): State<String> {
    // Starts empty, so the submit button stays disabled until the first PasswordUpdated action
    // arrives.
    val password = remember { mutableStateOf("") }
    LaunchedEffect(events) {
        // Only PasswordUpdated actions are used here, and each one replaces the previous password;
        // other form actions are ignored.
        events.filterIsInstance<WiFiDetailsEvent.WiFiFormAction>().collect {
            when (it.action) {
                is FormAction.PasswordUpdated -> {
                    password.value = it.action.password
                }
                else -> {}
            }
        }
    }

    return password
}

@Composable
private fun produceWiFiDetailsViewState(
    events: Flow<WiFiDetailsEvent>,
    bleSession: BleSession,
    analytics: AnalyticsProvider,
    analyticsScreen: Screen,
    deviceId: String
): WiFiDetailsViewState {
    // Each helper remembers its own state and effects by call position, so these calls must stay
    // unconditional and in a fixed order.
    trackAnalytics(events, bleSession, analytics, analyticsScreen, deviceId)
    val state = wifiConnectivityState(events, bleSession)
    val showNetworkAlert = showNetworkAlert(events)
    val password = passwordState(events)
    val error = wifiConnectionError(bleSession)
    return remember(state, showNetworkAlert, password, error) {
        derivedStateOf {
            WiFiDetailsViewState(
                password.value,
                getPasswordFieldState(state.value, password.value),
                showNetworkAlert.value,
                state.value
            )
        }
    }.value
}

@Composable
private fun showDisconnectionMessage(
    events: Flow<WiFiDetailsEvent>,
    bleSession: BleSession
): State<Boolean> {
    // Starts false, so no message shows before the first Disconnected update.
    val showDisconnectionMessage = remember { mutableStateOf(false) }
    val deviceState = bleSession.observeDeviceState()
    LaunchedEffect(deviceState) {
        // Connected clears the flag and Disconnected sets it; any other connection state leaves it
        // as it was.
        bleSession.observeDeviceState().filterIsInstance<DeviceEvent.ConnectionStateUpdated>().collect {
            when (it.state) {
                is ConnectionState.Connected -> {
                    showDisconnectionMessage.value = false
                }
                is ConnectionState.Disconnected -> {
                    showDisconnectionMessage.value = true
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(events) {
        // Acknowledging the loss hides the message even while the device is still disconnected; a
        // later Disconnected update shows it again.
        events.filterIsInstance<WiFiDetailsEvent.ConnectionLostAcknowledged>().collect {
            showDisconnectionMessage.value = false
        }
    }
    return showDisconnectionMessage
}

/**
 * Example: ErrorStatus with password "abc" reaches the else branch and gives isLoading=false,
 * isEnabled=true, while DisconnectedStatus with an empty password gives isEnabled=false. While
 * connecting, the button shows loading and cannot be pressed, and once connected it stays
 * disabled.
 */
private fun getPasswordFieldState(connectivityState: ConnectionStatus, password: String): WiFiDetailsViewState.SubmitButtonState {
    return when (connectivityState) {
        ConnectionStatus.ConnectedStatus -> WiFiDetailsViewState.SubmitButtonState(
            isLoading = false,
            isEnabled = false
        )
        ConnectionStatus.ConnectingStatus -> WiFiDetailsViewState.SubmitButtonState(
            isLoading = true,
            isEnabled = false
        )
        else -> WiFiDetailsViewState.SubmitButtonState(
            isLoading = false,
            isEnabled = password.isNotEmpty()
        )
    }
}

@Composable
private fun showNetworkAlert(events: Flow<WiFiDetailsEvent>): State<Boolean> {
    // The alert opens on an SSID field tap and closes only on SSIDAlertAcknowledged; other actions
    // leave it unchanged.
    val showNetworkAlert = remember { mutableStateOf(false) }
    LaunchedEffect(events) {
        events.filterIsInstance<WiFiDetailsEvent.WiFiFormAction>().collect {
            when (it.action) {
                is FormAction.SSIDFieldTapped -> {
                    showNetworkAlert.value = true
                }
                is FormAction.SSIDAlertAcknowledged -> {
                    showNetworkAlert.value = false
                }
                else -> { }
            }
        }
    }
    return showNetworkAlert
}

/**
 * Reports the screen view, SSID taps and connection failures, all tagged with the device string
 * under the key "oe_device".
 */
@Composable
private fun trackAnalytics(
    events: Flow<WiFiDetailsEvent>,
    bleSession: BleSession,
    analytics: AnalyticsProvider,
    analyticsScreen: Screen,
    deviceId: String
) {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        // The screen view is sent from inside lifecycle.repeat, tied to the platform lifecycle
        // returned above.
        lifecycle.repeat {
            analytics.trackScreen(
                screen = analyticsScreen,
                params = mapOf("oe_device" to deviceId)
            )
        }
    }

    LaunchedEffect(events) {
        events.filterIsInstance<WiFiDetailsEvent.WiFiFormAction>().collect {
            when (it.action) {
                is FormAction.SSIDFieldTapped -> {
                    analytics.sendEvent(
                        AnalyticsEvent.OEDeviceWiFiScreenSSIDClicked,
                        mapOf("oe_device" to deviceId),
                    )
                }
                else -> {}
            }
        }
    }

    val wifiEvents = bleSession.observeWifiEvents()
    LaunchedEffect(wifiEvents) {
        bleSession.observeWifiEvents().filterIsInstance<WifiEvent.ConnectionFailedEvent>().collect {
            // invalidSsid is checked first, so a failure flagged both ways is reported as
            // "invalid_ssid", and one with neither flag as "unknown".
            val reason = if (it.invalidSsid) "invalid_ssid" else if (it.invalidCredentials) "invalid_credentials" else "unknown"
            analytics.sendEvent(
                AnalyticsEvent.OEDeviceWiFiScreenConnectionFailure,
                mapOf(
                    "oe_device" to deviceId,
                    "reason" to reason
                )
            )
        }
    }
}

@Composable
private fun wifiConnectionError(bleSession: BleSession): State<WifiFailure?> {
    // Holds the last failure reason; every Wi-Fi event overwrites it, so any event other than a
    // failure clears it to null.
    val error = remember { mutableStateOf<WifiFailure?>(null) }
    val wifiEvents = bleSession.observeWifiEvents()
    LaunchedEffect(wifiEvents) {
        bleSession.observeWifiEvents().collect {
            error.value = when (it) {
                is WifiEvent.ConnectionFailedEvent -> {
                    // Uses the same precedence as the analytics reason, but a failure with neither
                    // flag maps to null rather than to a generic failure.
                    if (it.invalidSsid) {
                        WifiFailure.AccessPointNotFoundFailure
                    } else if (it.invalidCredentials) {
                        WifiFailure.InvalidPasswordFailure
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
    }
    return error
}

@Composable
private fun wifiConnectivityState(
    events: Flow<WiFiDetailsEvent>,
    bleSession: BleSession
): State<ConnectionStatus> {
    // Starts as DisconnectedStatus, which leaves the submit button enabled as soon as a password
    // is typed.
    val state = remember { mutableStateOf<ConnectionStatus>(ConnectionStatus.DisconnectedStatus) }
    // Set when the device reports it is connecting, and cleared only by the two failure states
    // below.
    val writingSSID = remember { mutableStateOf(false) }
    LaunchedEffect(events) {
        events.filterIsInstance<WiFiDetailsEvent.ConnectWiFi>().collect {
            // The status moves to connecting before the write call, so the button shows loading at
            // once.
            state.value = ConnectionStatus.ConnectingStatus
            // trim removes double quotes only at the two ends: an SSID Home wrapped in quote marks
            // becomes Home, and quotes inside the name are kept.
            bleSession.writeWifiCredentials(it.ssid.trim('"'), it.password)
        }
    }

    val wifiEvents = bleSession.observeWifiEvents()
    LaunchedEffect(wifiEvents) {
        bleSession.observeWifiEvents().filterIsInstance<WifiEvent.ConnectionFailedEvent>().collect {
            // Unlike wifiConnectionError, a failure with neither flag becomes GenericWifiFailure
            // here, so every ErrorStatus carries a failure.
            val failure = if (it.invalidSsid) {
                WifiFailure.AccessPointNotFoundFailure
            } else if (it.invalidCredentials) {
                WifiFailure.InvalidPasswordFailure
            } else {
                WifiFailure.GenericWifiFailure
            }
            state.value = ConnectionStatus.ErrorStatus(failure)
        }
    }

    val wifiStates = bleSession.observeWifiStates()
    // Failure events and failed states both write ErrorStatus, so whichever arrives last decides
    // which failure is shown.
    LaunchedEffect(wifiStates, writingSSID) {
        wifiStates.collect {
            when (it) {
                // Marks a credentials write as in progress, which later lets a ConnectedState
                // count as a real connection.
                ConnectionState2.ConnectingState -> {
                    writingSSID.value = true
                    state.value = ConnectionStatus.ConnectingStatus
                }
                // Read and write failures carry no detail, so they map to GenericWifiFailure and
                // clear the in-progress flag.
                ConnectionState2.FailedReadingWifiState, ConnectionState2.FailedWritingDetailsState -> {
                    writingSSID.value = false
                    state.value = ConnectionStatus.ErrorStatus(failure = WifiFailure.GenericWifiFailure)
                }
                ConnectionState2.ConnectedState -> {
                    // Only report a connection that followed a credentials write
                    if (writingSSID.value) {
                        state.value = ConnectionStatus.ConnectedStatus
                    }
                }
                else -> {}
            }
        }
    }

    return state
}
