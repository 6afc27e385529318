/*
 * Turns a stream of Wi-Fi form actions and a fixed connection status into the Wi-Fi details view
 * state. The view model keeps the status and analytics context and passes them to
 * produceWiFiDetailsViewState. That function starts separate collectors on the same action flow:
 * one keeps the latest password, one toggles the SSID alert and one reports SSID taps. A derived
 * state combines the password, status and alert flag, and the connection status decides the submit
 * button before the password does. Connection errors are sent to analytics when an error status
 * arrives.
 */
package app.devicemanagement

import app.analytics4.AnalyticsProvider
import app.ble.ConnectionStatus
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics3.AnalyticsEvent
import app.ble.WifiFailure
import kotlinx.coroutines.flow.filterIsInstance

class WiFiDetailsViewModel(
  private val wifiConnectivityState: ConnectionStatus,
  private val analyticsProvider: AnalyticsProvider,
  private val analyticsDeviceType: String
) : ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState>() {
  @Composable
  override fun viewState(
    events: Flow<WiFiDetailsAction>
  ): WiFiDetailsViewState = produceWiFiDetailsViewState(
    actions = events,
    connectionStatus = wifiConnectivityState,
    analytics = analyticsProvider,
    deviceId = analyticsDeviceType
  )

  interface Factory : ComposeViewModelFactory<WiFiDetailsAction, WiFiDetailsViewState> {
    fun create(
      wifiConnectivityState: ConnectionStatus,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState>
  }

  class FactoryImpl(
    private val analyticsProvider: AnalyticsProvider
  ) : Factory {
    override fun create(
      wifiConnectivityState: ConnectionStatus,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState> = WiFiDetailsViewModel(
      wifiConnectivityState,
      analyticsProvider,
      analyticsDeviceType
    )
  }
}

/**
 * Each collector's LaunchedEffect is keyed on the actions flow, so a new flow instance restarts
 * them. The password and alert holders use remember without keys, so they keep their values across
 * that restart.
 */
@Composable
internal fun produceWiFiDetailsViewState(
    actions: Flow<WiFiDetailsAction>,
    connectionStatus: ConnectionStatus,
    analytics: AnalyticsProvider,
    deviceId: String
): WiFiDetailsViewState {
    trackAnalytics(actions, connectionStatus, analytics, deviceId)

    val showNetworkAlert = showNetworkAlert(actions)
    val password = passwordState(actions)

    // Keyed on the two stable state holders and the status, so a new status rebuilds the derived
    // state. Password and alert changes need no key because derivedStateOf reads their values and
    // recomputes on its own.
    val viewState = remember(showNetworkAlert, connectionStatus, password) {
        derivedStateOf {
            buildViewState(
                password = password,
                connectionStatus = connectionStatus,
                showNetworkAlert = showNetworkAlert
            )
        }
    }

    // Reading value subscribes the caller, so it recomposes whenever the built state changes.
    return viewState.value
}

@Composable
private fun passwordState(actions: Flow<WiFiDetailsAction>): State<String> {
    // Starts empty, so the submit button stays disabled until a PasswordUpdated action arrives.
    val password = remember { mutableStateOf("") }
    LaunchedEffect(actions) {
        actions
            .filterIsInstance<WiFiDetailsAction.PasswordUpdated>()
            .collect { password.value = it.password }
    }
    return password
}

@Composable
private fun showNetworkAlert(actions: Flow<WiFiDetailsAction>): State<Boolean> {
    val showNetworkAlert = remember { mutableStateOf(false) }
    LaunchedEffect(actions) {
        // A tap sets the flag and an acknowledgement clears it. Repeated taps keep it true, and
        // password updates leave it unchanged.
        actions.collect {
            when (it) {
                is WiFiDetailsAction.SSIDFieldTapped -> showNetworkAlert.value = true
                is WiFiDetailsAction.SSIDAlertAcknowledged -> showNetworkAlert.value = false
                else -> Unit
            }
        }
    }
    return showNetworkAlert
}

private fun buildViewState(
    password: State<String>,
    connectionStatus: ConnectionStatus,
    showNetworkAlert: State<Boolean>
): WiFiDetailsViewState {
    return WiFiDetailsViewState(
        password = password.value,
        connectivityState = connectionStatus,
        // submit button should be disabled whenever there is no
        // password input from the user
        submitButton = submitButtonState(connectionStatus, password.value),
        showNetworkAlert = showNetworkAlert.value
    )
}

/**
 * Status wins over password. For example, with password "abc": connected gives disabled and not
 * loading; connecting gives disabled and loading; any other status, such as an error, gives
 * enabled. With an empty password in that last case the button is disabled.
 */
private fun submitButtonState(
    connectionStatus: ConnectionStatus,
    password: String
): WiFiDetailsViewState.SubmitButtonState = when {
    connectionStatus == ConnectionStatus.ConnectedStatus ->
        WiFiDetailsViewState.SubmitButtonState(isEnabled = false, isLoading = false)

    connectionStatus == ConnectionStatus.ConnectingStatus ->
        WiFiDetailsViewState.SubmitButtonState(isEnabled = false, isLoading = true)

    else -> WiFiDetailsViewState.SubmitButtonState(isEnabled = password.isNotEmpty(), isLoading = false)
}

@Composable
private fun trackAnalytics(
    actions: Flow<WiFiDetailsAction>,
    connectionStatus: ConnectionStatus,
    analytics: AnalyticsProvider,
    deviceId: String
) {
    // Runs beside the alert collector on the same flow and sends an SSID-clicked event with the
    // device id for every SSIDFieldTapped, repeats included.
    LaunchedEffect(actions) {
        actions.collect {
            if (it is WiFiDetailsAction.SSIDFieldTapped) {
                analytics.sendEvent(
                    event = AnalyticsEvent.OEDeviceWiFiScreenSSIDClicked,
                    params = mapOf(
                        "oe_device" to deviceId
                    )
                )
            }
        }
    }

    // Keyed on the status, so an error is reported once when the effect starts for that status. A
    // recomposition with an equal status does not send it again.
    LaunchedEffect(connectionStatus) {
        if (connectionStatus is ConnectionStatus.ErrorStatus) {
            // Used as an expression with no else branch, so every WifiFailure case must map to a
            // reason string here.
            val reason = when (connectionStatus.failure) {
                WifiFailure.InvalidPasswordFailure ->
                    "invalid_credentials"

                WifiFailure.AccessPointNotFoundFailure ->
                    "invalid_ssid"

                WifiFailure.GenericWifiFailure ->
                    "read_write_failure"
            }
            analytics.sendEvent(
                event = AnalyticsEvent.OEDeviceWiFiScreenConnectionFailure,
                params = mapOf(
                    "oe_device" to deviceId,
                    "reason" to reason
                )
            )
        }
    }
}
