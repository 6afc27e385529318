/*
 * Lists the events the change-WiFi screen sends into ChangeWiFiViewModel's event flow. Plain
 * signals are data objects, and other events carry a form action, WiFi credentials or updated
 * permission results.
 */
package app.charger.changewifi

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class ChangeWiFiEvent {
    data object RefreshDevices : ChangeWiFiEvent()
    data object PairingInstructionsContinuePressed : ChangeWiFiEvent()
    data object ConnectionLostAcknowledged : ChangeWiFiEvent()
    data object ConnectedAnimationComplete : ChangeWiFiEvent()
    data class WiFiFormAction(val action: WiFiDetailsAction) : ChangeWiFiEvent()
    data class ConnectWiFi(val ssid: String, val password: String) : ChangeWiFiEvent()
    /**
     * Location updates carry a PermissionStatus, while Bluetooth updates carry a PermissionState.
     */
    data class LocationPermissionsUpdated(val status: PermissionStatus) : ChangeWiFiEvent()
    data class BluetoothPermissionsUpdated(val status: PermissionState) : ChangeWiFiEvent()
}
