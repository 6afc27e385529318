/*
 * The screens the change-Wi-Fi flow can show, one at a time; the two permission screens and the
 * Wi-Fi details screen carry state to render, and the others need none.
 */
package changewifi

import app.devicemanagement.WiFiDetailsViewState as WiFiState
import permissions.PermissionState
import permissions.PermissionStatus

sealed interface ChangeWiFiChildState {
    data class BluetoothPermissions(val status: PermissionState) : ChangeWiFiChildState
    data class LocationPermissions(val status: PermissionStatus) : ChangeWiFiChildState
    data object BluetoothPairingInstructions : ChangeWiFiChildState
    data object SearchingDevices : ChangeWiFiChildState
    data object NoDevicesFound : ChangeWiFiChildState
    data object DeviceConnected : ChangeWiFiChildState
    data object Success : ChangeWiFiChildState
    /**
     * Holds the details form's own view state, imported under the alias WiFiState.
     */
    data class WiFiDetails(val state: WiFiState) : ChangeWiFiChildState
}
