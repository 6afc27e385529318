package app.devicemanagement

import androidx.compose.runtime.Composable

/**
 * The Wi-Fi form under the names the heat-pump form screen passes: [onDefaultAclTapped] acknowledges the network-name
 * alert, [onDescription1ClickActionHandler] is a tap on the network field, [onProvideApClicked] connects.
 */
@Composable
fun ShowWiFiDetails(
    alertViewConfiguration: AlertViewConfiguration,
    provisionState: WiFiDetailsViewState,
    onDefaultAclTapped: () -> Unit,
    onDescription1ClickActionHandler: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onProvideApClicked: (String, String) -> Unit,
) = showWiFiDetails(
    alertViewConfiguration,
    provisionState,
    onDefaultAclTapped,
    onDescription1ClickActionHandler,
    onPasswordChanged,
    onProvideApClicked,
)
