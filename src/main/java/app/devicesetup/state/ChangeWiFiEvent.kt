/*
 * Lists the inputs the Wi-Fi change view model reads from its event flow: user taps, permission
 * updates, Wi-Fi form actions, a connect request carrying the SSID and password, and signals that
 * the connected animation finished or a lost connection was acknowledged.
 */
package app.devicesetup.state

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class ChangeWiFiEvent {
    data object RefreshDevices : ChangeWiFiEvent()

    data object PairingInstructionsContinuePressed : ChangeWiFiEvent()

    data class LocationPermissionsUpdated(val status: PermissionStatus) : ChangeWiFiEvent()

    data class BluetoothPermissionsUpdated(val status: PermissionState) : ChangeWiFiEvent()

    data class WiFiFormAction(val action: WiFiDetailsAction) : ChangeWiFiEvent()

    data class ConnectWiFi(val ssid: String, val password: String) : ChangeWiFiEvent()

    data object ConnectedAnimationComplete : ChangeWiFiEvent()

    data object ConnectionLostAcknowledged : ChangeWiFiEvent()
}
