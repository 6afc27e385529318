/*
 * Shows the Wi-Fi details form for the given view state and supplies an alert configuration whose
 * title and message come from WiFiDetailsStrings. The four callbacks are forwarded unchanged to
 * showWiFiDetails. This function never calls them itself, so showWiFiDetails alone decides when
 * each one fires.
 */
package devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devicemanagement.AlertViewConfiguration
import app.devicemanagement.WiFiDetailsViewState as WiFiState
import app.devicemanagement.showWiFiDetails

@Composable
fun WiFiDetailsView(
    viewState: WiFiState,
    onSSIDAlertAcknowledged: () -> Unit,
    onSSIDFieldTapped: () -> Unit,
    onPasswordUpdated: (String) -> Unit,
    onConnectWiFi: (String, String) -> Unit,
) {
    val alertViewModel = AlertViewConfiguration(
        stringResource(WiFiDetailsStrings.wifiAlertTitle),
        stringResource(WiFiDetailsStrings.wifiAlertMessage)
    )
    showWiFiDetails(alertViewModel, viewState, onSSIDAlertAcknowledged, onSSIDFieldTapped, onPasswordUpdated, onConnectWiFi)
}
