/*
 * Events a change-Wi-Fi screen sends into ChangeWiFiViewModel: permission results, button presses,
 * animation completion, the chosen network credentials, and events from the embedded Wi-Fi details
 * form.
 */
package changewifi

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class ChangeWiFiAction {
    data class LocationPermissionsUpdated(
        val status: PermissionStatus
    ) : ChangeWiFiAction()

    data class BluetoothPermissionsUpdated(
        val status: PermissionState
    ) : ChangeWiFiAction()

    data object PairingInstructionsContinuePressed : ChangeWiFiAction()
    data object RefreshDevices : ChangeWiFiAction()
    data object ConnectedAnimationComplete : ChangeWiFiAction()
    data object ConnectionLostAcknowledged : ChangeWiFiAction()
    data class ConnectWiFi(val ssid: String, val password: String) : ChangeWiFiAction()
    /**
     * Wraps a WiFiDetailsAction so that form events travel through the same event stream as the
     * flow's own actions.
     */
    data class WiFiFormAction(val action: WiFiDetailsAction) : ChangeWiFiAction()
}
