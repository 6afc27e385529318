/*
 * Shows the Wi-Fi details screen by pairing the caller's view state and callbacks with an alert
 * configuration built from a localized SSID alert title and body.
 */
package devicemanagement2

import app.devicemanagement.AlertViewConfiguration
import app.devicemanagement.WiFiDetailsViewState as WiFiState
import app.devicemanagement.showWiFiDetails
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun WiFiDetailsView(
    viewState: WiFiState,
    onSSIDAlertAcknowledged: () -> Unit,
    onSSIDFieldTapped: () -> Unit,
    onPasswordUpdated: (String) -> Unit,
    onConnectWiFi: (String, String) -> Unit
) {
    val alertConfiguration = AlertViewConfiguration(
        title = stringResource(Res.string.ssid_alert_title),
        ssidAlertBodyText = stringResource(Res.string.ssid_alert_body)
    )

    // The view state and all four callbacks are passed through unchanged, and this function keeps
    // no state of its own.
    showWiFiDetails(
        configuration = alertConfiguration,
        viewState = viewState,
        onSSIDAlertAcknowledged = onSSIDAlertAcknowledged,
        onSSIDFieldTapped = onSSIDFieldTapped,
        onPasswordUpdated = onPasswordUpdated,
        onConnectWiFi = onConnectWiFi
    )
}
