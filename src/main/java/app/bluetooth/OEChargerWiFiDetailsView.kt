/*
 * Wraps the shared Wi-Fi details screen. It supplies a title and SSID alert text from string
 * resources, and forwards the view state and all four callbacks unchanged.
 */
package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kraken.charging.StringIds
import app.devicemanagement.AlertViewConfiguration
import app.devicemanagement.WiFiDetailsViewState
import app.devicemanagement.showWiFiDetails

@Composable
fun OEChargerWiFiDetailsView(
    viewState: WiFiDetailsViewState,
    onSSIDAlertAcknowledged: () -> Unit,
    onSSIDFieldTapped: () -> Unit,
    onPasswordUpdated: (String) -> Unit,
    onConnectWiFi: (ssid: String, password: String) -> Unit,
) {
    // This is rebuilt on each recomposition from resources. The title and SSID alert body are the
    // only values this wrapper adds.
    val alertViewConfiguration = AlertViewConfiguration(
        ssidAlertBodyText = stringResource(StringIds.stringRetry),
        title = stringResource(StringIds.stringEmpty),
    )
    // Stores no state of its own; SSID taps, password edits and connect requests all go straight
    // to the caller's callbacks.
    showWiFiDetails(
        configuration = alertViewConfiguration,
        viewState = viewState,
        onSSIDAlertAcknowledged = onSSIDAlertAcknowledged,
        onSSIDFieldTapped = onSSIDFieldTapped,
        onPasswordUpdated = onPasswordUpdated,
        onConnectWiFi = onConnectWiFi,
    )
}
